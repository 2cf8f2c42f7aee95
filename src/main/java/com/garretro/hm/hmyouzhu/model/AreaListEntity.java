package com.garretro.hm.hmyouzhu.model;

import com.renvafen.litedao.crud.DataSupport;

/**
 * An area (district) of a city, stored in the region table.
 */
public class AreaListEntity extends DataSupport {
    private String area;
    private int areaId;
    /**
     * Read by the region table lookups of areas by city.
     */
    private int cityId;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAreaId() {
        return areaId;
    }
}
