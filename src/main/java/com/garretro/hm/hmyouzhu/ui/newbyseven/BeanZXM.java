/*
 * Serializable shop or service record with location, contact, status and image fields, and it
 * extends DataSupport. The img field holds a comma-separated list of images, which getImg splits
 * apart. toString prints the fields as name=value pairs for logging.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.renvafen.litedao.crud.DataSupport;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class BeanZXM extends DataSupport implements Serializable {

    public String address;
    public String brief;
    public int areaId;
    public int cityId;
    public String createTimeStr;
    public String district;
    public int id;
    public String img;
    public double latitude;
    public double longitude;
    public int mouth;
    public String name;
    public String phone;
    public int provinceId;
    public double range;
    public int recommend;
    public String service;
    public int state;
    public int status;
    public int userId;
    public String details;
    public String businessHours;
    public String label;
    /**
     * Stored separately from img, which can hold several images.
     */
    public String thumbnail;//缩略图

    /**
     * Splits img on commas; for example, "a.jpg,b.jpg" gives ["a.jpg","b.jpg"], a null img gives
     * null, and trailing empty parts are dropped by String.split. The list comes from
     * Arrays.asList, so it is fixed-size and cannot be added to or removed from.
     */
    public List<String> getImg() {
        return img == null ? null : Arrays.asList(img.split(","));
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and img is printed as the raw
        // comma-separated string, not the split list.
        return "BeanZXM{" +
                "address='" + address + '\'' +
                ", brief='" + brief + '\'' +
                ", areaId=" + areaId +
                ", cityId=" + cityId +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", district='" + district + '\'' +
                ", id=" + id +
                ", img='" + img + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", mouth=" + mouth +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", provinceId=" + provinceId +
                ", range=" + range +
                ", recommend=" + recommend +
                ", service='" + service + '\'' +
                ", state=" + state +
                ", status=" + status +
                ", userId=" + userId +
                ", details='" + details + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}
