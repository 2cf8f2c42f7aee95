/*
 * Carries one designer work: location ids, category, size, cost, praise count, status and detail
 * url. It is Serializable, so a whole work can go into a Bundle. AmountTextWatcher reads url,
 * praise points and id from it to open the detail page.
 */
package com.garretro.hm.hmyouzhu.upprod.bean;

import java.io.Serializable;

/**
 * A work (case) of a designer.
 */
public class MyWorkerBean implements Serializable {
    private String address;
    private String typeIdStr;
    private String typeId;
    private String img;
    private String size;
    /**
     * cost is a double, while sizeStr and costStr are separate String fields. No getter converts
     * one form into the other.
     */
    private double cost;
    private String name;
    private String detailsStr;
    /**
     * Province, city and area ids are ints and read 0 when never set.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private int id;
    private String headimage;
    private int praisePoints;
    private int status;
    private String sizeStr;
    private String costStr;
    private String url;

    public String getAddress() {
        return address;
    }

    public String getTypeIdStr() {
        return typeIdStr;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getImg() {
        return img;
    }

    public String getSize() {
        return size;
    }

    public double getCost() {
        return cost;
    }

    public String getName() {
        return name;
    }

    public String getDetailsStr() {
        return detailsStr;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getId() {
        return id;
    }

    public String getHeadimage() {
        return headimage;
    }

    public int getPraisePoints() {
        return praisePoints;
    }

    public int getStatus() {
        return status;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public String getCostStr() {
        return costStr;
    }

    public String getUrl() {
        return url;
    }
}
