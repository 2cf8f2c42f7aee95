package com.garretro.hm.hmyouzhu.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city picked or located: its area id, code and name.
 */
public class LocationBean implements Parcelable, java.io.Serializable {
    private int cityAreaId;
    private String code;
    private String name;

    public LocationBean() {
    }

    protected LocationBean(Parcel in) {
        cityAreaId = in.readInt();
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cityAreaId);
        dest.writeString(code);
        dest.writeString(name);
    }

    public int getCityAreaId() {
        return cityAreaId;
    }

    public void setCityAreaId(int cityAreaId) {
        this.cityAreaId = cityAreaId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
