/*
 * Serves two roles chosen by constructor. As an item-click listener it forwards the clicked
 * position with its list and layout manager to an image-preview handler picked by mode. As an
 * ObservableOnSubscribe it builds, on whatever thread subscribes, nested name lists for provinces,
 * their cities and those cities' areas from UserDataHelper lookups, then emits one value and
 * completes.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.IssueHelpAdapter;
import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.ui.brand.BrandDetailFragment;

import app.common.CityNameHelper;
import util.ListUtils;
import app.util3.UserDataHelper;

import java.util.ArrayList;
import java.util.List;

public final class MultiClickListener implements MultiItemTypeAdapter.OnItemClickListener, io.reactivex.ObservableOnSubscribe {

    public final int mode;
    public final Object target;
    public final List items;
    public final Object extra;

    /**
     * Cases 0 and 1 cast the stored manager to GridLayoutManager, so callers for those modes must
     * pass one; the default branch needs only a LinearLayoutManager.
     */
    public MultiClickListener(Object self, List items, LinearLayoutManager layoutManager, int flag) {
        this.mode = flag;
        this.target = self;
        this.items = items;
        this.extra = layoutManager;
    }

    // Used as the source that fills the province, city and area name lists
    public MultiClickListener(List items, List list2, List list1) {
        // subscribe reads target and extra as the city and area lists, which only this constructor
        // stores.
        this.mode = 3;
        this.items = items;
        this.target = list2;
        this.extra = list1;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        List mCityList = (List) target;
        List mAreaList = (List) extra;

        //查询所有省份
        List<ProvinceListEntity> mProvinceList = UserDataHelper.findAllProvinces();
        if (ListUtils.isNotEmpty(mProvinceList)) {

            // Each province adds exactly one entry to mCityList and one to mAreaList, so index i
            // in both refers to the i-th province returned.
            for (int pIndex = 0; pIndex < mProvinceList.size(); pIndex++) {
                //省份实体
                ProvinceListEntity province = mProvinceList.get(pIndex);
                ArrayList provinceNames = android.support.v4.media.MiscHelpers.addProvinceAndStartCities(province, items);
                ArrayList<ArrayList<Object>> cityNames = new ArrayList<ArrayList<Object>>();
                // 根据省份ID去查询城市
                List<CityListEntity> cityListEntities = UserDataHelper.findCitiesByProvince(province.getProvinceId());
                // A province with no cities still adds its entries, with an empty cityNames.
                if (ListUtils.isNotEmpty(cityListEntities)) {
                    for (CityListEntity city : cityListEntities) {
                        // 根据城市ID去查询城镇
                        ArrayList mCountyList = CityNameHelper.addCityName(city,provinceNames);
                        List<AreaListEntity> areaListEntities = UserDataHelper.findAreasByCity(city.getCityId());
                        if (ListUtils.isNotEmpty(areaListEntities)) {
                            for(AreaListEntity area:areaListEntities){
                                mCountyList.add(area.getArea());
                            }
                            cityNames.add(mCountyList);
                        } else {
                            OrderListHelper.collectCity(city, mCountyList, cityNames, mCountyList);
                        }
                    }
                }
                mCityList.add(provinceNames);
                mAreaList.add(cityNames);
            }
        }
        // Emitted even when no province is found, so subscribers cannot take the value as proof
        // that the lists were filled.
        emitter.onNext("获取完成");
        emitter.onComplete();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Mode 1 goes to IssueListAdapter, 0 to IssueHelpAdapter, and every other mode to
        // BrandDetailFragment.
        switch (mode) {
            default:
                BrandDetailFragment.previewImages(
                        (BrandDetailFragment) this.target,
                        this.items,
                        (LinearLayoutManager) this.extra,
                        view,
                        position);
                return;
            case 1:
                IssueListAdapter.previewFollowedBuyImages(
                        (IssueListAdapter) this.target,
                        this.items,
                        (GridLayoutManager) this.extra,
                        view,
                        position);
                return;
            case 0:
                IssueHelpAdapter.previewImages(
                        (IssueHelpAdapter) this.target,
                        this.items,
                        (GridLayoutManager) this.extra,
                        view,
                        position);
        }
    }


}
