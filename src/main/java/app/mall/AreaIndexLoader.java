/*
 * Finds the picker positions of the configured province, city and district by walking the stored
 * province list, then that province's cities, then that city's areas, comparing names exactly. As
 * an RxJava ObservableOnSubscribe singleton, it does this work each time an Observable built from
 * it is subscribed. The indexes are written into static AddressPickerBuilder fields rather than
 * emitted, and they are set before the completion signal, so readers of those fields should wait
 * for it. A name with no match leaves that index at whatever value it already held.
 */
package app.mall;

import util.ListUtils;

import picker.AddressPickerBuilder;

import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.util.List;

import app.util3.AppConfig;
import app.util3.UserDataHelper;

public final class AreaIndexLoader implements ObservableOnSubscribe {

    public static final AreaIndexLoader INSTANCE = new AreaIndexLoader();

    private AreaIndexLoader() {
    }

    // Stores the picker positions of the configured province, city and district.
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int size = HomeFragment.defaultPosition;
        List<ProvinceListEntity> all = UserDataHelper.findAllProvinces();

        if (ListUtils.isNotEmpty(all)) {
            for (int i = 0; i < all.size(); i++) {
                ProvinceListEntity provinceListEntity = all.get(i);
                String province = provinceListEntity.getProvince();
                // The province and city loops do not break on a match, so with duplicate names the
                // last match sets the index. The district loop breaks, so the first matching area
                // wins.
                if (AppConfig.province.equals(province)) {
                    AddressPickerBuilder.provinceIndex = i;
                    List<CityListEntity> citys = UserDataHelper.findCitiesByProvince(provinceListEntity.getProvinceId());
                    if (ListUtils.isNotEmpty(citys)) {
                        for (int s = 0; s < citys.size(); s++) {
                            CityListEntity city = citys.get(s);
                            if (AppConfig.defaultCity.equals(city.getCity())) {
                                AddressPickerBuilder.cityIndex = s;
                                List<AreaListEntity> areags = UserDataHelper.findAreasByCity(city.getCityId());
                                if (ListUtils.isNotEmpty(areags)) {
                                    for (int a = 0; a < areags.size(); a++) {
                                        String area = areags.get(a).getArea();
                                        if (AppConfig.district.equals(area)) {
                                            AddressPickerBuilder.districtIndex = a;
                                            break;
                                        }
                                    }
                                }

                            }

                        }
                    }
                }
            }
        }

        // The same fixed message is emitted whether or not any name matched.
        emitter.onNext("获取完成");
        emitter.onComplete();
    }
}
