/*
 * Holds one purchase request with its poster, city, pictures, times and counters, and moves
 * between Android components as a Parcel. writeToParcel and the Parcel constructor walk all
 * eighteen fields in one fixed order. Setters exist only for follow count, follow flag, follow id
 * and end time, so those four are the only values that can change after construction.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A purchase request (求购) with its follow state.
 */
public class IssueBuyEntity implements Parcelable {
    private List<String> imageList;
    /**
     * expiryDate and createTime are longs while endTime is a String, so the two kinds of time need
     * different handling when shown.
     */
    private long expiryDate;
    private String headImage;
    private String phone;
    private long createTime;
    private String info;
    private String cityName;
    private String details;
    private int followNum;
    private int commentNum;
    private int provinceId;
    private int cityId;
    /**
     * num is a double, so a requested quantity can be fractional.
     */
    private double num;
    private int id;
    /**
     * isFollow is an int flag and followId is the id of the follow record. Along with followNum,
     * their setters let the follow state change in place on this object.
     */
    private int isFollow;
    private int followId;
    private int type;
    private String endTime;

    public IssueBuyEntity() {
    }

    /**
     * Reads in writeToParcel's order. imageList comes first through createStringArrayList, which
     * pairs with writeStringList, and each later read must stay in step with its matching write.
     */
    protected IssueBuyEntity(Parcel in) {
        imageList = in.createStringArrayList();
        expiryDate = in.readLong();
        headImage = in.readString();
        phone = in.readString();
        createTime = in.readLong();
        info = in.readString();
        cityName = in.readString();
        details = in.readString();
        followNum = in.readInt();
        commentNum = in.readInt();
        provinceId = in.readInt();
        cityId = in.readInt();
        num = in.readDouble();
        id = in.readInt();
        isFollow = in.readInt();
        followId = in.readInt();
        type = in.readInt();
        endTime = in.readString();
    }

    /**
     * Lets the Android framework rebuild single objects and arrays of this type.
     */
    public static final Creator<IssueBuyEntity> CREATOR = new Creator<IssueBuyEntity>() {
        @Override
        public IssueBuyEntity createFromParcel(Parcel in) {
            return new IssueBuyEntity(in);
        }

        @Override
        public IssueBuyEntity[] newArray(int size) {
            return new IssueBuyEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position. Otherwise it is lost, or it misaligns the later fields, when the object is
     * passed on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(imageList);
        dest.writeLong(expiryDate);
        dest.writeString(headImage);
        dest.writeString(phone);
        dest.writeLong(createTime);
        dest.writeString(info);
        dest.writeString(cityName);
        dest.writeString(details);
        dest.writeInt(followNum);
        dest.writeInt(commentNum);
        dest.writeInt(provinceId);
        dest.writeInt(cityId);
        dest.writeDouble(num);
        dest.writeInt(id);
        dest.writeInt(isFollow);
        dest.writeInt(followId);
        dest.writeInt(type);
        dest.writeString(endTime);
    }

    public List<String> getImageList() {
        return imageList;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getPhone() {
        return phone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getInfo() {
        return info;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDetails() {
        return details;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public double getNum() {
        return num;
    }

    public int getId() {
        return id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFollowId() {
        return followId;
    }

    public void setFollowId(int followId) {
        this.followId = followId;
    }

    public int getType() {
        return type;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
