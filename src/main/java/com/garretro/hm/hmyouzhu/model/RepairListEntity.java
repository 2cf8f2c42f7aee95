/*
 * Holds one repair request and lets Android pass it between components as a Parcel. writeToParcel
 * writes the eleven fields in one fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. After that, the fields are read only through
 * getters.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An after-sale repair request.
 */
public class RepairListEntity implements Parcelable {
    private String target;
    private String place;
    private String address;
    private String phone;
    private String code;
    private String content;
    private List<String> imageList;
    private int status;
    private String title;
    private int id;
    private long createTime;

    /**
     * Leaves every field at null, 0 or 0L; no method of this class sets them afterwards.
     */
    public RepairListEntity() {
    }

    /**
     * Must read exactly the types and order that writeToParcel wrote. Adding a field means adding
     * it at the same position in both methods, or every later value is read from the wrong bytes.
     */
    protected RepairListEntity(Parcel in) {
        target = in.readString();
        place = in.readString();
        address = in.readString();
        phone = in.readString();
        code = in.readString();
        content = in.readString();
        // A null list written by writeStringList comes back here as null, not as an empty list.
        imageList = in.createStringArrayList();
        status = in.readInt();
        title = in.readString();
        id = in.readInt();
        createTime = in.readLong();
    }

    public static final Creator<RepairListEntity> CREATOR = new Creator<RepairListEntity>() {
        @Override
        public RepairListEntity createFromParcel(Parcel in) {
            return new RepairListEntity(in);
        }

        @Override
        public RepairListEntity[] newArray(int size) {
            return new RepairListEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(target);
        dest.writeString(place);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(code);
        dest.writeString(content);
        dest.writeStringList(imageList);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeInt(id);
        dest.writeLong(createTime);
    }

    public String getTarget() {
        return target;
    }

    public String getPlace() {
        return place;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public long getCreateTime() {
        return createTime;
    }
}
