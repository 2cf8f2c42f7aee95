/*
 * One listener object serves three callback interfaces, and the int type decides how the untyped
 * target is cast. For list item clicks, type 1 treats the target as a BuyListFragment and any
 * other value treats it as an IssueHelpFragment. For action-sheet clicks, type 2 means
 * IssueGoodsFragment and anything else means IssueWorkFragment. The address picker callback always
 * treats the target as a JoinSubmitFragment. It turns the three picked indexes into province, city
 * and area ids and into the display text.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import app.util3.UserDataHelper;
import app.dialog.ActionSheetDialog;
import picker.AddressPickerBuilder;
import app.toast.GsonHolder;
import app.toast.Logger2;

import java.util.List;

/**
 * Description :按类型分发的列表点击、地区选择与菜单点击监听
 */

public final class ItemEventDispatcher implements AddressPickerBuilder.OnOptionsSelectListener,
        MultiItemTypeAdapter.OnItemClickListener, ActionSheetDialog.ItemClickListener {
    /**
     * The target is stored as Object and cast in each callback, so a type value that does not
     * match the target's class throws ClassCastException.
     */
    public final Object target;
    public final int type;

    public ItemEventDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (type) {
            case 1:
                BuyListFragment.openSeakDetail((BuyListFragment) target, view, position);
                break;
            default:
                IssueHelpFragment.openHelpDetail((IssueHelpFragment) target, view, position);
                break;
        }
    }

    @Override
    public void onOptionsSelect(int optionsPosition1, int optionsPosition2, int optionsPosition3) {
        JoinSubmitFragment jfr = (JoinSubmitFragment) target;
        // Indexes come from the picker's three columns, and provinces, cities and districts are
        // parallel lists of the same shape.
        String province = jfr.provinces.get(optionsPosition1);
        ProvinceListEntity provinceListEntity =  UserDataHelper.findProvinceByName(province);
        if (provinceListEntity != null){
            Logger2.logError("搜索到的省信息>>>"+GsonHolder.getGson().toJson(provinceListEntity));
            // The id is written only when the lookup succeeds, so an unknown name leaves the
            // previous provinceId in place.
            jfr.provinceId = provinceListEntity.getProvinceId();
        }

        if (province == null) {
            province = "";
        }
        // 直辖市不重复显示省名
        switch (province) {
            case "上海市":
            case "北京市":
            case "重庆市":
            case "天津市":
                province = "";
                break;
        }

        // Cities are nested per province, so a city is found by province index, then city index.
        String city = (String) ((List) jfr.cities.get(optionsPosition1)).get(optionsPosition2);
        // The city lookup uses whatever provinceId holds at this point: the value just set, or the
        // earlier one if the province was not found.
        CityListEntity cityListEntity = UserDataHelper.findCityByNameAndProvince(jfr.provinceId, city);
        if (cityListEntity != null){
            Logger2.logError("搜索到的市信息>>>"+GsonHolder.getGson().toJson(cityListEntity));
            jfr.cityId = cityListEntity.getCityId();
        }
        // Districts are nested three deep: province, then city, then area.
        String area = (String) ((List) ((List) jfr.districts.get(optionsPosition1)).get(optionsPosition2)).get(optionsPosition3);
        AreaListEntity areaListEntity = UserDataHelper.findArea(jfr.cityId, area);
        if (areaListEntity != null){
            Logger2.logError("搜索到的市信息>>>"+GsonHolder.getGson().toJson(areaListEntity));
            jfr.areaId = areaListEntity.getAreaId();
        }
        // For example, a province such as "广东省" gives province+city+area, while "北京市" has been
        // blanked to "" above, so only city+area is shown.
        jfr.tvSelectArea.setText(String.format("%1$s%2$s%3$s", province, city, area));
    }


    @Override
    public void onItemClick2(int position) {
        // Type 2 routes the action-sheet choice to the goods page's photo handler; every other
        // type goes to the work page.
        switch (type) {
            case 2:
                IssueGoodsFragment.takePhoto((IssueGoodsFragment) target, position);
                break;
            default:
                IssueWorkFragment.onCameraSelected((IssueWorkFragment) target, position);
                break;
        }
    }

}
