/*
 * Fills three caller-supplied lists from UserDataHelper queries when subscribed: province names,
 * each province's city names, and each city's list of area names. They stay index-aligned, so
 * provinces[p], cities[p] and areas[p] describe one province and cities[p][c] matches areas[p][c].
 * All queries run inside subscribe, then one fixed status string is emitted and the stream
 * completes, so the lists should be read only after completion. The lists are only appended to,
 * never cleared, so subscribing twice with the same lists duplicates entries.
 */
package app.ui.callbacks;

import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import app.util3.UserDataHelper;
import util.ListUtils;

/** Loads the provinces, their cities and the cities' areas into the given lists. */
public record RegionLoader(List provinces, List cities, List areas, int i)
    implements ObservableOnSubscribe {

  @Override
  public void subscribe(ObservableEmitter emitter) {
    // The three branches hold identical code, so every i, including negatives and values above 1,
    // fills the lists the same way.
    switch (i) {
      case 0 -> {
        // Typed views of the raw record components; adding through them writes straight into the
        // caller's lists, which must accept these element types.
        List<String> provinceList = provinces;
        List<List<String>> cities = RegionLoader.this.cities;
        List<List<List<String>>> area = areas;
        List<ProvinceListEntity> provinceListEntities = UserDataHelper.findAllProvinces();
        // When isNotEmpty is false the lists are left untouched, yet the status string is still
        // emitted and the stream completes.
        if (ListUtils.isNotEmpty(provinceListEntities)) {
          for (ProvinceListEntity bean : provinceListEntities) {
            //遍历省份并添加至集合
            provinceList.add(bean.getProvince());
            // Built fresh per province: city names, and in parallel one area-name list per city,
            // so both grow by one entry per city.
            List<String> provinceCities = new ArrayList<>();
            List<List<String>> provinceList_AreaList = new ArrayList<>();
            List<CityListEntity> cityListEntities = UserDataHelper.findCitiesByProvince(bean.getProvinceId());
            // A province with no cities still adds an empty city list and an empty area list
            // below, keeping index p aligned with provinces.
            if (ListUtils.isNotEmpty(cityListEntities)) {
              for (CityListEntity bean_city : cityListEntities) {
                //遍历该省份下的所有城市
                provinceCities.add(bean_city.getCity());
                List<String> cityList = new ArrayList<>();
                //该城市下的所有区域
                List<AreaListEntity> areaListEntities = UserDataHelper.findAreasByCity(bean_city.getCityId());
                // For a city X with areas A and B the entry is [A, B]; with no areas it becomes
                // [X], so every area list holds at least one name.
                if (ListUtils.isNotEmpty(areaListEntities)) {
                  for (AreaListEntity areaListEntity : areaListEntities) {
                    cityList.add(areaListEntity.getArea());
                  }
                  provinceList_AreaList.add(cityList);
                } else {
                  cityList.add(bean_city.getCity());
                  provinceList_AreaList.add(cityList);
                }
              }
            }
            /*--------- 将该省份的所有城市添加至"城市集合" */
            cities.add(provinceCities);
            // Added after the province name, so all three lists have equal size after each
            // iteration.
            area.add(provinceList_AreaList);
          }
        }
        // The emitted value is only a completion marker; the data reaches the caller through the
        // filled lists.
        emitter.onNext("获取完成");
        emitter.onComplete();
      }
      // Same steps as case 0; a change here must be repeated in the other two branches to keep
      // every selector equivalent.
      case 1 -> {
        List<String> provinceList = provinces;
        List<List<String>> cities = RegionLoader.this.cities;
        List<List<List<String>>> area = areas;
        List<ProvinceListEntity> provinceListEntities = UserDataHelper.findAllProvinces();
        if (ListUtils.isNotEmpty(provinceListEntities)) {
          for (ProvinceListEntity bean : provinceListEntities) {
            //遍历省份并添加至集合
            provinceList.add(bean.getProvince());
            List<String> provinceCities = new ArrayList<>();
            List<List<String>> provinceList_AreaList = new ArrayList<>();
            List<CityListEntity> cityListEntities = UserDataHelper.findCitiesByProvince(bean.getProvinceId());
            if (ListUtils.isNotEmpty(cityListEntities)) {
              for (CityListEntity bean_city : cityListEntities) {
                //遍历该省份下的所有城市
                provinceCities.add(bean_city.getCity());
                List<String> cityList = new ArrayList<>();
                //该城市下的所有区域
                List<AreaListEntity> areaListEntities = UserDataHelper.findAreasByCity(bean_city.getCityId());
                if (ListUtils.isNotEmpty(areaListEntities)) {
                  for (AreaListEntity areaListEntity : areaListEntities) {
                    cityList.add(areaListEntity.getArea());
                  }
                  provinceList_AreaList.add(cityList);
                } else {
                  cityList.add(bean_city.getCity());
                  provinceList_AreaList.add(cityList);
                }
              }
            }
            /*--------- 将该省份的所有城市添加至"城市集合" */
            cities.add(provinceCities);
            area.add(provinceList_AreaList);
          }
        }
        // Emits once and completes only after every province, city and area query has returned.
        emitter.onNext("获取完成");
        emitter.onComplete();
      }
      // Handles every selector other than 0 and 1 with the same steps as case 0.
      default -> {
        List<String> provinceList = provinces;
        List<List<String>> cities = RegionLoader.this.cities;
        List<List<List<String>>> area = areas;
        List<ProvinceListEntity> provinceListEntities = UserDataHelper.findAllProvinces();
        if (ListUtils.isNotEmpty(provinceListEntities)) {
          for (ProvinceListEntity bean : provinceListEntities) {
            //遍历省份并添加至集合
            provinceList.add(bean.getProvince());
            List<String> provinceCities = new ArrayList<>();
            List<List<String>> provinceList_AreaList = new ArrayList<>();
            List<CityListEntity> cityListEntities = UserDataHelper.findCitiesByProvince(bean.getProvinceId());
            if (ListUtils.isNotEmpty(cityListEntities)) {
              for (CityListEntity bean_city : cityListEntities) {
                //遍历该省份下的所有城市
                provinceCities.add(bean_city.getCity());
                List<String> cityList = new ArrayList<>();
                //该城市下的所有区域
                List<AreaListEntity> areaListEntities = UserDataHelper.findAreasByCity(bean_city.getCityId());
                // Same fallback as above: a city without areas lists its own name as its single
                // area.
                if (ListUtils.isNotEmpty(areaListEntities)) {
                  for (AreaListEntity areaListEntity : areaListEntities) {
                    cityList.add(areaListEntity.getArea());
                  }
                  provinceList_AreaList.add(cityList);
                } else {
                  cityList.add(bean_city.getCity());
                  provinceList_AreaList.add(cityList);
                }
              }
            }
            /*--------- 将该省份的所有城市添加至"城市集合" */
            cities.add(provinceCities);
            area.add(provinceList_AreaList);
          }
        }
        // Marker emission; subscribers read the filled lists after onComplete, not from this
        // value.
        emitter.onNext("获取完成");
        emitter.onComplete();
      }
    }
  }
}
