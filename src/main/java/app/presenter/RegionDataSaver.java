/*
 * Consumer that takes a successful HttpResult carrying a MultiPageEntity of provinces and writes
 * the provinces, their cities and those cities' areas into three tables through
 * DataSupport.saveAll. Each table is passed to UserDataHelper.resetTable first. The province list
 * is then saved as is, flattened into city and area rows, and the two derived lists are saved in
 * turn.
 */
package app.presenter;

import com.renvafen.litedao.crud.DataSupport;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import java.util.ArrayList;
import java.util.List;

import app.util3.UserDataHelper;

import io.reactivex.functions.Consumer;

public final class RegionDataSaver implements Consumer {

    public static final RegionDataSaver INSTANCE = new RegionDataSaver();

    private RegionDataSaver() {
    }

    @Override
    public final void accept(Object result) {
        // The cast throws ClassCastException for any input that is not an HttpResult.
        HttpResult httpResult = (HttpResult) result;
        // An unsuccessful result or null data returns without touching any of the three tables.
        if (httpResult.isSuccess()) {
            if (httpResult.getData() != null) {
                UserDataHelper.resetTable(ProvinceListEntity.class);
                UserDataHelper.resetTable(CityListEntity.class);
                UserDataHelper.resetTable(AreaListEntity.class);
                List list = ((MultiPageEntity) httpResult.getData()).getList();
                // Each save sits in its own try, so an exception while saving provinces is only
                // printed and the city and area saves still run.
                try {
                    UserDataHelper.resetTable(ProvinceListEntity.class);
                    DataSupport.saveAll(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List cityRows = new ArrayList();
                List areaRows = new ArrayList();
                // Flattening example: two provinces with 3 and 2 cities, each city holding 4
                // areas, give 5 city rows and 20 area rows.
                for (int i = 0; i < list.size(); i++) {
                    List cityList = ((ProvinceListEntity) list.get(i)).getCityList();
                    for (int i2 = 0; i2 < cityList.size(); i2++) {
                        CityListEntity cityListEntity = (CityListEntity) cityList.get(i2);
                        cityRows.add(cityListEntity);
                        // A city is added to cityRows before this check, and areas are gathered
                        // only from a non-null city whose area list is non-empty.
                        if (!(cityListEntity == null || cityListEntity.getAreaList() == null || cityListEntity.getAreaList().size() <= 0)) {
                            for (int i3 = 0; i3 < cityListEntity.getAreaList().size(); i3++) {
                                areaRows.add(cityListEntity.getAreaList().get(i3));
                            }
                        }
                    }
                }
                try {
                    UserDataHelper.resetTable(CityListEntity.class);
                    DataSupport.saveAll(cityRows);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    UserDataHelper.resetTable(AreaListEntity.class);
                    DataSupport.saveAll(areaRows);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
