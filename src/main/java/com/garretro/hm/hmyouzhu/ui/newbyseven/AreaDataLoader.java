/*
 * Builds three parallel lists for a province, city and area picker from UserDataHelper lookups,
 * then emits one status string and completes. The caller supplies the lists and reads them after
 * completion: provinces gets one name per province, cities gets one list of city names per
 * province, and areas gets one list per province holding one list of area names per city. This
 * makes provinces[i], cities[i][j] and areas[i][j] line up. The lists are appended to and never
 * cleared here, so running it twice on the same lists adds every entry twice.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import java.util.ArrayList;
import java.util.List;

import app.util3.UserDataHelper;
import util.ListUtils;

public final class AreaDataLoader implements io.reactivex.ObservableOnSubscribe {

    /**
     * Selects the switch branch, but both branches run the same lookups, so every value fills the
     * lists the same way.
     */
    public final int kind;
    /**
     * Caller-owned output list that is filled in place; the emitted value does not carry the
     * results.
     */
    public final List provinces;
    public final List cities;
    public final List areas;
    public AreaDataLoader(List provinces, List cities, List areas,int kind) {
        this.kind = kind;
        this.provinces = provinces;
        this.cities = cities;
        this.areas = areas;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        switch (kind){
            case 0:{
                // With no provinces, all three lists stay untouched but the status string is still
                // emitted, so the signal alone does not tell empty data from loaded data.
                List<ProvinceListEntity> provinceList = UserDataHelper.findAllProvinces();
                if (ListUtils.isNotEmpty(provinceList)) {
                    for (ProvinceListEntity provinceListEntity : provinceList) {
                        provinces.add(provinceListEntity.getProvince());
                        // Fresh lists for each province keep its cities and areas apart. They are
                        // added only after the city loop, so a province with no cities still gets
                        // an empty entry in both cities and areas, which keeps the indexes
                        // aligned.
                        ArrayList cityNames = new ArrayList();
                        ArrayList cityAreas = new ArrayList();
                        List<CityListEntity> cityList = UserDataHelper.findCitiesByProvince(provinceListEntity.getProvinceId());
                        if (ListUtils.isNotEmpty(cityList)) {
                            for (CityListEntity cityListEntity : cityList) {
                                cityNames.add(cityListEntity.getCity());
                                ArrayList areaNames = new ArrayList();
                                List<AreaListEntity> areaList = UserDataHelper.findAreasByCity(cityListEntity.getCityId());
                                if (ListUtils.isNotEmpty(areaList)) {
                                    for (AreaListEntity areaListEntity : areaList) {
                                        areaNames.add(areaListEntity.getArea());
                                    }
                                    // Example: a province with city A (areas a1, a2) and city B
                                    // (no areas) adds [A, B] to cities and [[a1, a2], [B]] to
                                    // areas.
                                    cityAreas.add(areaNames);
                                } else {
                                    // A city without areas lists itself as its only area
                                    areaNames.add(cityListEntity.getCity());
                                    cityAreas.add(areaNames);
                                }
                            }
                        }
                        cities.add(cityNames);
                        areas.add(cityAreas);
                    }
                }
                // onNext must come before onComplete, because an observable emits nothing after it
                // completes.
                emitter.onNext("获取完成");
                emitter.onComplete();
                break;
            }
            default:{
                // Same nesting and fallback as kind 0.
                List<ProvinceListEntity> provinceList = UserDataHelper.findAllProvinces();
                if (ListUtils.isNotEmpty(provinceList)) {
                    for (ProvinceListEntity provinceListEntity : provinceList) {
                        provinces.add(provinceListEntity.getProvince());
                        ArrayList cityNames = new ArrayList();
                        ArrayList cityAreas = new ArrayList();
                        List<CityListEntity> cityList = UserDataHelper.findCitiesByProvince(provinceListEntity.getProvinceId());
                        if (ListUtils.isNotEmpty(cityList)) {
                            for (CityListEntity cityListEntity : cityList) {
                                cityNames.add(cityListEntity.getCity());
                                ArrayList areaNames = new ArrayList();
                                List<AreaListEntity> areaList = UserDataHelper.findAreasByCity(cityListEntity.getCityId());
                                if (ListUtils.isNotEmpty(areaList)) {
                                    for (AreaListEntity areaListEntity : areaList) {
                                        areaNames.add(areaListEntity.getArea());
                                    }
                                    cityAreas.add(areaNames);
                                } else {
                                    // A city without areas lists itself as its only area
                                    areaNames.add(cityListEntity.getCity());
                                    cityAreas.add(areaNames);
                                }
                            }
                        }
                        cities.add(cityNames);
                        areas.add(cityAreas);
                    }
                }
                emitter.onNext("获取完成");
                emitter.onComplete();
            }
        }



    }
}
