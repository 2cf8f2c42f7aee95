/*
 * Holds one help question with its poster, picture list, title, content and counters, and can be
 * sent between Android components as a Parcel. The Parcel constructor reads the eleven fields in
 * the order writeToParcel writes them. Only followNum, isFollow and followId have setters, so
 * those three are the only values that can change after construction.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A help question (求助) with its follow state.
 */
public class IssueHelpEntity implements Parcelable {
    /**
     * picList is the only list here. It travels through writeStringList and createStringArrayList,
     * which pair with each other.
     */
    private List<String> picList;
    private String image;
    private String phone;
    private long createTime;
    private String title;
    private String content;
    private int followNum;
    private int commentNum;
    /**
     * isFollow is an int flag kept next to followId. Together with setFollowNum, their setters
     * change the follow state on this object without touching the other fields.
     */
    private int isFollow;
    private int followId;
    private int id;

    public IssueHelpEntity() {
    }

    /**
     * The order must stay picList, image, phone, createTime, title, content, followNum,
     * commentNum, isFollow, followId, id to match writeToParcel.
     */
    protected IssueHelpEntity(Parcel in) {
        picList = in.createStringArrayList();
        image = in.readString();
        phone = in.readString();
        createTime = in.readLong();
        title = in.readString();
        content = in.readString();
        followNum = in.readInt();
        commentNum = in.readInt();
        isFollow = in.readInt();
        followId = in.readInt();
        // id is written and read last, so a new field placed after it must be appended at the end
        // of both methods.
        id = in.readInt();
    }

    public static final Creator<IssueHelpEntity> CREATOR = new Creator<IssueHelpEntity>() {
        @Override
        public IssueHelpEntity createFromParcel(Parcel in) {
            return new IssueHelpEntity(in);
        }

        @Override
        public IssueHelpEntity[] newArray(int size) {
            return new IssueHelpEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(picList);
        dest.writeString(image);
        dest.writeString(phone);
        dest.writeLong(createTime);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(followNum);
        dest.writeInt(commentNum);
        dest.writeInt(isFollow);
        dest.writeInt(followId);
        dest.writeInt(id);
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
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

    public int getId() {
        return id;
    }
}
