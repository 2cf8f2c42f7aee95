/*
 * Holds a user's address, with region names and ids, a contact and coordinates, and passes it
 * between components as a Parcel. Apart from lat and lng, the fields have getters only, so the
 * class's own code sets them only in the Parcel constructor; otherwise they keep their defaults of
 * 0 and null.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user. lat and lng are kept as text and are null when unknown.
 */
public class AddressListEntity implements Parcelable {
    private int id;
    private String addresses;
    private String phone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private int areaId;
    private int cityId;
    private int provinceId;
    private String lat;
    private String lng;
    private String recordAddress;
    private String linkName;
    private String linkPhone;

    public AddressListEntity() {
    }

    /**
     * Reads the fifteen fields in the order writeToParcel writes them: id, addresses, phone, the
     * three names, address, the three ids from area up to province, lat, lng, recordAddress,
     * linkName and linkPhone. A mismatch in order, or an int read where a string was written,
     * misreads every field after it.
     */
    protected AddressListEntity(Parcel in) {
        id = in.readInt();
        addresses = in.readString();
        phone = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        areaName = in.readString();
        address = in.readString();
        areaId = in.readInt();
        cityId = in.readInt();
        provinceId = in.readInt();
        // Kept as strings, so an unknown coordinate travels as null, which writeString and
        // readString carry through, rather than as 0.
        lat = in.readString();
        lng = in.readString();
        recordAddress = in.readString();
        linkName = in.readString();
        linkPhone = in.readString();
    }

    public static final Creator<AddressListEntity> CREATOR = new Creator<AddressListEntity>() {
        @Override
        public AddressListEntity createFromParcel(Parcel in) {
            return new AddressListEntity(in);
        }

        @Override
        public AddressListEntity[] newArray(int size) {
            return new AddressListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(addresses);
        dest.writeString(phone);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(areaName);
        dest.writeString(address);
        dest.writeInt(areaId);
        dest.writeInt(cityId);
        dest.writeInt(provinceId);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(recordAddress);
        dest.writeString(linkName);
        dest.writeString(linkPhone);
    }

    public int getId() {
        return id;
    }

    public String getAddresses() {
        return addresses;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getLat() {
        return lat;
    }

    /**
     * The only setters, so the coordinates can be filled in after the rest of the address has been
     * set.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getRecordAddress() {
        return recordAddress;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }
}
