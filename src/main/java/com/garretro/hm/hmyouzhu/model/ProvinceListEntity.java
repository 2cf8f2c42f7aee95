package com.garretro.hm.hmyouzhu.model;

import com.renvafen.litedao.crud.DataSupport;

import java.util.List;

/**
 * A province with its cities, stored in the region table.
 */
public class ProvinceListEntity extends DataSupport {
    private String province;
    private int provinceId;
    private List<CityListEntity> cityList;

    public String getProvince() {
        return province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public List<CityListEntity> getCityList() {
        return cityList;
    }
}
