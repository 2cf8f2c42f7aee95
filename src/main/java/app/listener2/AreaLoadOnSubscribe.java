/*
 * Builds three parallel lists for a province/city/area picker from the UserDataHelper lookups,
 * then emits one completion message and completes. The lists come from the constructor and are
 * appended to during subscribe, so they are complete only once that message arrives. subscribe
 * walks every province, then its cities, then each city's areas, so index i of provinces, cities
 * and areas always describes the same province. Modes 0 and 1 take the same path; any other mode
 * puts the whole-city label in front of each city's area names.
 */
package app.listener2;

import util.ListUtils;

import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util3.UserDataHelper;

/**
 * Fills the province, city and area name lists for a picker, then emits a completion message.
 * In the default mode every city's area list starts with an extra "whole city" entry.
 */
public final class AreaLoadOnSubscribe implements ObservableOnSubscribe {

    /**
     * Selects the branch in subscribe: 0 and 1 give plain area lists, and any other value adds the
     * whole-city entry.
     */
    public final int mode;

    /**
     * Receives one province name per province, in the order findAllProvinces returns them; nothing
     * is cleared first, so existing entries stay in front.
     */
    public final List provinces;

    /**
     * Receives one list of city names per province, aligned by index with provinces.
     */
    public final List cities;

    /**
     * Receives, per province, a list holding one list of area names per city, nested to match
     * cities.
     */
    public final List areas;

    /**
     * Keeps the caller's lists by reference so subscribe fills them in place; the mode comes last
     * in the parameter order.
     */
    public AreaLoadOnSubscribe(List $provinces, List $cities, List $areas, int $mode) {
        mode = $mode;
        provinces = $provinces;
        cities = $cities;
        areas = $areas;
    }

    @Override
    public final void subscribe(ObservableEmitter $emitter) {
        switch (mode) {
            case 0: {

                List<ProvinceListEntity> provinceList = UserDataHelper.findAllProvinces();
                // With no provinces nothing is appended, but the completion message is still sent.
                if (ListUtils.isNotEmpty(provinceList)) {
                    for (ProvinceListEntity province : provinceList) {
                        provinces.add(province.getProvince());
                        List cityNames = new ArrayList();
                        List areaGroups = new ArrayList();
                        List<CityListEntity> cityList = UserDataHelper.findCitiesByProvince(province.getProvinceId());
                        if (ListUtils.isNotEmpty(cityList)) {
                            for (CityListEntity city : cityList) {
                                cityNames.add(city.getCity());
                                List areaNames = new ArrayList();
                                List<AreaListEntity> areaList = UserDataHelper.findAreasByCity(city.getCityId());
                                if (ListUtils.isNotEmpty(areaList)) {
                                    for (AreaListEntity area : areaList) {
                                        areaNames.add(area.getArea());
                                    }
                                    areaGroups.add(areaNames);
                                } else {
                                    // A city without areas gets a one-item list holding its own
                                    // name, so its area column is not empty.
                                    areaNames.add(city.getCity());
                                    areaGroups.add(areaNames);
                                }
                            }
                        }
                        // Added even when cityList was empty, keeping the three lists the same
                        // length.
                        cities.add(cityNames);
                        areas.add(areaGroups);
                    }
                }

                // Sent only after all lists are filled; the text carries no data and only signals
                // that the lists are ready.
                $emitter.onNext("获取完成");
                $emitter.onComplete();
                return;
            }

            // Same steps as mode 0, so both modes produce identical lists.
            case 1: {

                List<ProvinceListEntity> provinceList = UserDataHelper.findAllProvinces();
                if (ListUtils.isNotEmpty(provinceList)) {
                    for (ProvinceListEntity province : provinceList) {
                        provinces.add(province.getProvince());
                        List cityNames = new ArrayList();
                        List areaGroups = new ArrayList();
                        List<CityListEntity> cityList = UserDataHelper.findCitiesByProvince(province.getProvinceId());
                        if (ListUtils.isNotEmpty(cityList)) {
                            for (CityListEntity city : cityList) {
                                cityNames.add(city.getCity());
                                List areaNames = new ArrayList();
                                List<AreaListEntity> areaList = UserDataHelper.findAreasByCity(city.getCityId());
                                if (ListUtils.isNotEmpty(areaList)) {
                                    for (AreaListEntity area : areaList) {
                                        areaNames.add(area.getArea());
                                    }
                                    areaGroups.add(areaNames);
                                } else {
                                    areaNames.add(city.getCity());
                                    areaGroups.add(areaNames);
                                }
                            }
                        }
                        cities.add(cityNames);
                        areas.add(areaGroups);
                    }
                }

                $emitter.onNext("获取完成");
                $emitter.onComplete();
                return;
            }

            default: {

                List<ProvinceListEntity> provinceList = UserDataHelper.findAllProvinces();
                if (ListUtils.isNotEmpty(provinceList)) {
                    for (int i = 0; i < provinceList.size(); ++i) {
                        ProvinceListEntity province = provinceList.get(i);
                        provinces.add(province.getProvince());
                        List cityNames = new ArrayList();
                        List areaGroups = new ArrayList();
                        List<CityListEntity> cityList = UserDataHelper.findCitiesByProvince(province.getProvinceId());
                        if (ListUtils.isNotEmpty(cityList)) {
                            Iterator<CityListEntity> cityIterator = cityList.iterator();
                            while (cityIterator.hasNext()) {
                                CityListEntity city = cityIterator.next();
                                cityNames.add(city.getCity());
                                List areaNames = new ArrayList();
                                List<AreaListEntity> areaList = UserDataHelper.findAreasByCity(city.getCityId());
                                // Example in this mode: C1 with areas A, B becomes [whole-city, A,
                                // B], and C2 whose lookup returns an empty list becomes
                                // [whole-city], because the entry is inserted at index 0 of the
                                // returned list before the emptiness check.
                                AreaListEntity areaAll = new AreaListEntity();
                                areaAll.setArea("全城");
                                areaList.add(0, areaAll);

                                if (ListUtils.isNotEmpty(areaList)) {
                                    Iterator<AreaListEntity> areaIterator = areaList.iterator();

                                    while (areaIterator.hasNext()) {
                                        AreaListEntity area = areaIterator.next();
                                        areaNames.add(area.getArea());
                                    }

                                    areaGroups.add(areaNames);
                                } else {

                                    areaNames.add(city.getCity());
                                    areaGroups.add(areaNames);
                                }
                            }
                        }

                        cities.add(cityNames);
                        areas.add(areaGroups);
                    }
                }

                $emitter.onNext("获取完成");
                $emitter.onComplete();
            }
        }

    }

}
