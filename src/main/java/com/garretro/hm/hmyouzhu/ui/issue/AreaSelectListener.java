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
    public final int kind;
    public final Object owner;

    public AreaSelectListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3) {
        // Stays empty until the city name is read, so it serves both as the null fallback and as
        // the blanked province text.
        String str = "";
        ProvinceListEntity findProvinceByName;
        String str2;
        CityListEntity findCityByNameAndProvince;
        int i4;
        switch (this.kind) {
            case 0:
                IssueGoodsFragment goodsFragment = (IssueGoodsFragment) this.owner;
                str2 = goodsFragment.provinceList.get(i);
                findProvinceByName = UserDataHelper.findProvinceByName(str2);
                // When no province matches, provinceId keeps its earlier value, and the city
                // lookup below runs against that old id.
                if (findProvinceByName != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("搜索到的省信息>>>");
                    stringBuilder.append(GsonHolder.getGson().toJson(findProvinceByName));
                    Logger2.logError(stringBuilder.toString());
                    goodsFragment.provinceId = findProvinceByName.getProvinceId();
                }
                // A switch on a null String throws NullPointerException, so a missing name becomes
                // the empty string first.
                str2 = str2 == null ? str : str2;
                switch (str2) {
                    case "上海市":
                        i4 = 0;
                        break;
                    case "北京市":
                        i4 = 1;
                        break;
                    case "天津市":
                        i4 = 2;
                        break;
                    case "重庆市":
                        i4 = 3;
                        break;
                    default:
                        i4 = -1;
                        break;
                }
                // Municipalities show only the city part
                switch (i4) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // str is still empty here. This must run before str is reassigned to the
                        // city name below.
                        str2 = str;
                        break;
                    default:
                        break;
                }
                // cityList holds one list per province, indexed by province i and then city i2; i3
                // is never read.
                str = (String) ((List) goodsFragment.cityList.get(i)).get(i2);
                findCityByNameAndProvince = UserDataHelper.findCityByNameAndProvince(goodsFragment.provinceId, str);
                if (findCityByNameAndProvince != null) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("搜索到的市信息>>>");
                    stringBuilder2.append(GsonHolder.getGson().toJson(findCityByNameAndProvince));
                    Logger2.logError(stringBuilder2.toString());
                    goodsFragment.cityId = findCityByNameAndProvince.getCityId();
                }
                // Province and city are joined with no separator, e.g. "P" and "C" give "PC"; for
                // a municipality the text is only "C".
                goodsFragment.tvSelectArea.setText(String.format("%1$s%2$s", new Object[]{str2, str}));
                return;
            default:
                IssueWorkFragment workFragment = (IssueWorkFragment) this.owner;
                str2 = workFragment.provinceList.get(i);
                findProvinceByName = UserDataHelper.findProvinceByName(str2);
                if (findProvinceByName != null) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("搜索到的省信息>>>");
                    stringBuilder2.append(GsonHolder.getGson().toJson(findProvinceByName));
                    Logger2.logError(stringBuilder2.toString());
                    workFragment.provinceId = findProvinceByName.getProvinceId();
                }
                str2 = str2 == null ? str : str2;
                switch (str2) {
                    case "上海市":
                        i4 = 0;
                        break;
                    case "北京市":
                        i4 = 1;
                        break;
                    case "天津市":
                        i4 = 2;
                        break;
                    case "重庆市":
                        i4 = 3;
                        break;
                    default:
                        i4 = -1;
                        break;
                }
                // Municipalities show only the city part
                switch (i4) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        str2 = str;
                        break;
                    default:
                        break;
                }
                str = (String) ((List) workFragment.cityList.get(i)).get(i2);
                findCityByNameAndProvince = UserDataHelper.findCityByNameAndProvince(workFragment.provinceId, str);
                if (findCityByNameAndProvince != null) {
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("搜索到的市信息>>>");
                    stringBuilder3.append(GsonHolder.getGson().toJson(findCityByNameAndProvince));
                    Logger2.logError(stringBuilder3.toString());
                    workFragment.cityId = findCityByNameAndProvince.getCityId();
                }
                workFragment.tvSelectArea.setText(String.format("%1$s%2$s", new Object[]{str2, str}));
                return;
        }
    }

    @Override
    public void onItemClick2(int position) {
        IssueAskFragment.openAlbum((IssueAskFragment) this.owner, position);
    }
}
