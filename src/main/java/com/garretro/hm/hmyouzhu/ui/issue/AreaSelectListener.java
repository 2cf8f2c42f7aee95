/*
 * Turns a province and city pick from the address picker into stored ids and a display label on an
 * issue form, and passes an action-sheet choice on to an album opener. For a pick, the province
 * name at provinceIndex is looked up to set provinceId. The city name at provinceIndex and
 * cityIndex is then looked up against that id to set cityId. Each record found is logged as JSON.
 * The label is the province followed by the city, with the province part left blank for the four
 * municipality names.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import app.toast.Logger2;

import app.util3.UserDataHelper;
import app.dialog.ActionSheetDialog;
import picker.AddressPickerBuilder;
import app.toast.GsonHolder;

import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import java.util.List;

/**
 * kind 0 expects an IssueGoodsFragment owner and any other kind an
 * IssueWorkFragment. onItemClick instead expects an IssueAskFragment, so each instance
 * serves one role.
 */
public final class AreaSelectListener
        implements AddressPickerBuilder.OnOptionsSelectListener, ActionSheetDialog.ItemClickListener {
    /**
     * Chooses the onOptionsSelect branch: 0 for the goods form and any other value for the work
     * form. onItemClick2 never reads it.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each callback, so an owner of the wrong type fails with
     * ClassCastException only when that callback fires.
     */
    public final Object owner;

    public AreaSelectListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int provinceIndex, int cityIndex, int areaIndex) {
        // Starts as the empty string so it can stand in for a null province name and for the
        // blanked province part of a municipality label.
        String cityName = "";
        ProvinceListEntity findProvinceByName;
        String provinceName;
        CityListEntity findCityByNameAndProvince;
        int municipalityIndex;
        switch (this.kind) {
            case 0:
                IssueGoodsFragment goodsFragment = (IssueGoodsFragment) this.owner;
                provinceName = goodsFragment.provinceList.get(provinceIndex);
                findProvinceByName = UserDataHelper.findProvinceByName(provinceName);
                // When no province matches, provinceId keeps whatever value the fragment already
                // held, and the city lookup below uses that value.
                if (findProvinceByName != null) {
                    StringBuilder provinceLog = new StringBuilder();
                    provinceLog.append("搜索到的省信息>>>");
                    provinceLog.append(GsonHolder.getGson().toJson(findProvinceByName));
                    Logger2.logError(provinceLog.toString());
                    goodsFragment.provinceId = findProvinceByName.getProvinceId();
                }
                // Turning null into the empty string stops the string switch below from throwing
                // NullPointerException. An empty name falls to default.
                provinceName = provinceName == null ? cityName : provinceName;
                // Maps the four municipality names to 0 to 3 and every other name to -1. For
                // example, 上海市 gives 0. The index only decides whether the province part is
                // blanked.
                switch (provinceName) {
                    case "上海市":
                        municipalityIndex = 0;
                        break;
                    case "北京市":
                        municipalityIndex = 1;
                        break;
                    case "天津市":
                        municipalityIndex = 2;
                        break;
                    case "重庆市":
                        municipalityIndex = 3;
                        break;
                    default:
                        municipalityIndex = -1;
                        break;
                }
                // Municipalities show only the city part
                switch (municipalityIndex) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // cityName is still empty here. This must run before cityName is set from the
                        // city list below.
                        provinceName = cityName;
                        break;
                    default:
                        break;
                }
                // cityList holds one list per province, indexed by provinceIndex and then cityIndex;
                // areaIndex is never read.
                cityName = (String) ((List) goodsFragment.cityList.get(provinceIndex)).get(cityIndex);
                // Must come after the province lookup, because it reads the provinceId set above.
                findCityByNameAndProvince = UserDataHelper.findCityByNameAndProvince(goodsFragment.provinceId, cityName);
                if (findCityByNameAndProvince != null) {
                    StringBuilder cityLog = new StringBuilder();
                    cityLog.append("搜索到的市信息>>>");
                    cityLog.append(GsonHolder.getGson().toJson(findCityByNameAndProvince));
                    Logger2.logError(cityLog.toString());
                    goodsFragment.cityId = findCityByNameAndProvince.getCityId();
                }
                // Joins the two parts with no separator: province P and city C show as PC, while a
                // municipality shows only C because provinceName is now empty.
                goodsFragment.tvSelectArea.setText(String.format("%1$s%2$s", new Object[]{provinceName, cityName}));
                return;
            default:
                // Runs the same steps as kind 0 against an IssueWorkFragment's lists, ids and
                // label.
                IssueWorkFragment workFragment = (IssueWorkFragment) this.owner;
                provinceName = workFragment.provinceList.get(provinceIndex);
                findProvinceByName = UserDataHelper.findProvinceByName(provinceName);
                if (findProvinceByName != null) {
                    StringBuilder provinceLog = new StringBuilder();
                    provinceLog.append("搜索到的省信息>>>");
                    provinceLog.append(GsonHolder.getGson().toJson(findProvinceByName));
                    Logger2.logError(provinceLog.toString());
                    workFragment.provinceId = findProvinceByName.getProvinceId();
                }
                provinceName = provinceName == null ? cityName : provinceName;
                switch (provinceName) {
                    case "上海市":
                        municipalityIndex = 0;
                        break;
                    case "北京市":
                        municipalityIndex = 1;
                        break;
                    case "天津市":
                        municipalityIndex = 2;
                        break;
                    case "重庆市":
                        municipalityIndex = 3;
                        break;
                    default:
                        municipalityIndex = -1;
                        break;
                }
                // Municipalities show only the city part
                switch (municipalityIndex) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // As in kind 0, this reads cityName while it is still empty, so it must
                        // stay ahead of the city-list read.
                        provinceName = cityName;
                        break;
                    default:
                        break;
                }
                cityName = (String) ((List) workFragment.cityList.get(provinceIndex)).get(cityIndex);
                // Depends on the provinceId written above. A failed province match leaves the
                // earlier id in use.
                findCityByNameAndProvince = UserDataHelper.findCityByNameAndProvince(workFragment.provinceId, cityName);
                if (findCityByNameAndProvince != null) {
                    StringBuilder cityLog = new StringBuilder();
                    cityLog.append("搜索到的市信息>>>");
                    cityLog.append(GsonHolder.getGson().toJson(findCityByNameAndProvince));
                    Logger2.logError(cityLog.toString());
                    workFragment.cityId = findCityByNameAndProvince.getCityId();
                }
                workFragment.tvSelectArea.setText(String.format("%1$s%2$s", new Object[]{provinceName, cityName}));
                return;
        }
    }

    @Override
    public void onItemClick2(int position) {
        // The chosen action-sheet position is passed unchanged to IssueAskFragment.openAlbum,
        // together with the owner.
        IssueAskFragment.openAlbum((IssueAskFragment) this.owner, position);
    }
}
