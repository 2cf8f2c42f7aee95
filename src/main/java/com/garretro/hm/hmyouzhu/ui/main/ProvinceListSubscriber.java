/*
 * Handles the response to the province-list request that MainFragment.updateAction starts.
 * RegionDataSaver runs in doOnNext, so the data is saved before onSuccess runs. onSuccess then
 * logs the response, the stored provinces, all stored cities and the areas of one stored city.
 */
package com.garretro.hm.hmyouzhu.ui.main;

import android.support.v4.media.TextHelpers;

import com.renvafen.litedao.crud.DataSupport;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.List;

import app.net.ApiObserver;
import app.presenter.ViewPresenter;
import app.toast.GsonHolder;
import app.toast.Logger2;
import app.util3.UserDataHelper;

class ProvinceListSubscriber extends ApiObserver {
    ProvinceListSubscriber(ViewPresenter presenter) {
    }

    @Override
    public void onFailure(Throwable e) {
        // A failure only prints the stack trace; nothing is shown to the user.
        e.printStackTrace();
    }

    @Override
    public void onApiError(String code, String msg) {
        TextHelpers.log("获取省列表失败>>>", code);
    }

    @Override
    public void onSuccess(Object o) {
        MultiPageEntity response = (MultiPageEntity) o;
        Logger2.logError("省列表数量>>>"+ (response==null?1:GsonHolder.getGson().toJson(response)));
        Object provinceList = UserDataHelper.findAllProvinces();
        Logger2.logError("省列表>>>"+(response==null?1:provinceList));

        List<CityListEntity> cityList = null;
        try {
            // If the query throws, the error is printed and cityList stays null.
            cityList = DataSupport.findAll(CityListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger2.logError("市列表>>>"+(response==null?1:cityList));

        // Areas are read for the eleventh stored city, the one at index 10.
        List<AreaListEntity> areaList = UserDataHelper.findAreasByCity(cityList.get(10).getCityId());
        Logger2.logError("区列表>>>"+(response==null?1:areaList));
    }
}
