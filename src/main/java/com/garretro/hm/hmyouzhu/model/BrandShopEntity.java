/*
 * Holds a brand shop's display data: name, pictures, labels, contact, hours, details and
 * coordinates. It has getters only and, unlike AddressListEntity, is not Parcelable, so it is
 * filled from outside the class and cannot go into a Parcel as it stands.
 */
package com.garretro.hm.hmyouzhu.model;

import java.util.List;

/**
 * A brand shop with its position, labels and pictures.
 */
public class BrandShopEntity {
    private int id;
    private String thumbnail;
    private String name;
    private double range;
    /**
     * The lists are returned as held, not copied, and stay null when never filled, so callers
     * should check them before iterating.
     */
    private List<String> labelList;
    private int popularity;
    private String address;
    private List<String> imageList;
    private String phone;
    private String businessHours;
    private String details;
    private String activityStr;
    /**
     * Plain doubles, so a missing coordinate reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getName() {
        return name;
    }

    public double getRange() {
        return range;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public int getPopularity() {
        return popularity;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getPhone() {
        return phone;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getDetails() {
        return details;
    }

    public String getActivityStr() {
        return activityStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
