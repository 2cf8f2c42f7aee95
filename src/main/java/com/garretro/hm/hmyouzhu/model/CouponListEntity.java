/*
 * Holds one coupon's amount, title, condition, times and status, and can be packed into an Android
 * Parcel and rebuilt from one. writeToParcel and the Parcel constructor move the seven fields in
 * the same fixed order, and that shared order is what makes the rebuilt object match. The class
 * declares no setters, so values are read through getters only.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon; times are in milliseconds. The wallet coupon detail reads it as a Parcelable argument.
 */
public class CouponListEntity implements Parcelable {
    private double money;
    private String title;
    private int type;
    private String condition;
    private long createTime;
    private long validTime;
    private int status;

    public CouponListEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving or adding a field on
     * one side without the other shifts every later read onto the wrong data.
     */
    protected CouponListEntity(Parcel in) {
        money = in.readDouble();
        title = in.readString();
        type = in.readInt();
        condition = in.readString();
        createTime = in.readLong();
        validTime = in.readLong();
        status = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild single instances and arrays of this type from a
     * Parcel.
     */
    public static final Creator<CouponListEntity> CREATOR = new Creator<CouponListEntity>() {
        @Override
        public CouponListEntity createFromParcel(Parcel in) {
            return new CouponListEntity(in);
        }

        @Override
        public CouponListEntity[] newArray(int size) {
            return new CouponListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(money);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(condition);
        dest.writeLong(createTime);
        dest.writeLong(validTime);
        dest.writeInt(status);
    }

    public double getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getCondition() {
        return condition;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getValidTime() {
        return validTime;
    }

    public int getStatus() {
        return status;
    }
}
