/*
 * Holds a store's name, map position, address and image, and can travel between Android components
 * as a Parcel. writeToParcel writes the five fields in order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store with its position.
 */
public class StoreListEntity implements Parcelable {
    private String name;
    /**
     * Latitude and longitude go through the Parcel as doubles, so they come back bit for bit, with
     * no rounding.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String image;

    public StoreListEntity() {
    }

    /**
     * Must match the order in writeToParcel; swapping the two double reads would swap latitude and
     * longitude without raising any error.
     */
    protected StoreListEntity(Parcel in) {
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
        image = in.readString();
    }

    public static final Creator<StoreListEntity> CREATOR = new Creator<StoreListEntity>() {
        @Override
        public StoreListEntity createFromParcel(Parcel in) {
            return new StoreListEntity(in);
        }

        @Override
        public StoreListEntity[] newArray(int size) {
            return new StoreListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeString(image);
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }
}
