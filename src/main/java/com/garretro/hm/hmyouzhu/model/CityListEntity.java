package com.garretro.hm.hmyouzhu.model;

import com.renvafen.litedao.crud.DataSupport;

import java.util.List;

/**
 * A city with its areas, stored in the region table. Cities sort by their first letter.
 */
public class CityListEntity extends DataSupport implements Comparable<CityListEntity> {
    private String city;
    private int cityId;
    private List<AreaListEntity> areaList;
    private String firstLetter;
    /**
     * Read by the region table lookups of cities by province.
     */
    private int provinceId;

    /**
     * Orders cities by their first letter, so the first letter must be set before sorting.
     */
    @Override
    public int compareTo(CityListEntity other) {
        return firstLetter.compareTo(other.firstLetter);
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public List<AreaListEntity> getAreaList() {
        return areaList;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
