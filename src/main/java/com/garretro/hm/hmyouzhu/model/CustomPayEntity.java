/*
 * Holds one extra fee as entered text: the amount and the remark stay strings rather than numbers,
 * and tag is an int that the caller assigns. The object can cross Android component boundaries as
 * a Parcel, and all three fields can be read and set.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An extra fee typed in by the worker; tag keys its photos.
 */
public class CustomPayEntity implements Parcelable {
    private String workMoney;
    private String workRemark;
    private int tag;

    public CustomPayEntity() {
    }

    /**
     * The reads must follow writeToParcel's order of workMoney, workRemark, then tag. A mismatch
     * swaps the two strings or misreads the int.
     */
    protected CustomPayEntity(Parcel in) {
        workMoney = in.readString();
        workRemark = in.readString();
        tag = in.readInt();
    }

    public static final Creator<CustomPayEntity> CREATOR = new Creator<CustomPayEntity>() {
        @Override
        public CustomPayEntity createFromParcel(Parcel in) {
            return new CustomPayEntity(in);
        }

        @Override
        public CustomPayEntity[] newArray(int size) {
            return new CustomPayEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workMoney);
        dest.writeString(workRemark);
        dest.writeInt(tag);
    }

    public String getWorkMoney() {
        return workMoney;
    }

    /**
     * Stores the amount exactly as typed, so no numeric check or conversion happens here.
     */
    public void setWorkMoney(String workMoney) {
        this.workMoney = workMoney;
    }

    public String getWorkRemark() {
        return workRemark;
    }

    public void setWorkRemark(String workRemark) {
        this.workRemark = workRemark;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
