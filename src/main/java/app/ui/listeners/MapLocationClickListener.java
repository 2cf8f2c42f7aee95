/*
 * Action-sheet item callback that opens route planning to a captured destination. The two
 * constructors take the same values in different orders, the first only for fragment hosts. Both
 * fill every field, so dispatch does not depend on which one was used. Types 0 to 2 forward the
 * name, coordinates and picked index to static handlers on a list adapter or two fragments. Any
 * other type treats the host as the detail activity and launches the app itself.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import app.dialog.ActionSheetDialog;
import app.toast.AppInstallChecker;
import app.toast.UiHelper;

import com.garretro.hm.hmyouzhu.adapter.NrbStrLstAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.brand.BrandDetailFragment;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.GSXQActivity;

public final class MapLocationClickListener implements ActionSheetDialog.ItemClickListener {
    public final int kind;
    public final Object host;
    public final String name;
    public final double latitude;
    public final double longitude;

    public MapLocationClickListener(MVPBaseFragment fragment, String destName, double lat, double lng, int type) {
        kind = type;
        host = fragment;
        name = destName;
        latitude =lat;
        longitude = lng;
    }

    /**
     * Accepts any host, so the type code alone decides which cast onItemClick2 performs.
     */
    public MapLocationClickListener(Object target, double lat, double lng, String destName, int type) {
        kind = type;
        host = target;
        latitude =lat;
        longitude = lng;
        name =destName;
    }

    /**
     * 地图应用选择点击回调
     * @param index 选择的地图类型索引
     */
    @Override
    public final void onItemClick2(int index) {
        switch (kind) {
            case 0:
                NrbStrLstAdapter.openAmap((NrbStrLstAdapter) host, latitude, longitude, name, index);
                return;
            case 1:
                BrandDetailFragment.openBaiduMap((BrandDetailFragment) host, name, latitude, longitude, index);
                return;
            case 2:
                NearbyMapFragment.openBaiduMap((NearbyMapFragment) host, name, latitude, longitude, index);
                return;
            default:
                // 高德地图导航
                GSXQActivity activity = (GSXQActivity) host;
                double lat = latitude;
                double lng = longitude;
                String name = this.name;
                // Without the app package com.autonavi.minimap installed, the user only gets a
                // toast and no intent is started.
                if (!AppInstallChecker.isAppInstalled(activity.context, "com.autonavi.minimap")) {
                    UiHelper.showToast(activity.context, "高德地图未安装");
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                // The source fields are left empty and only the destination is filled in; the name
                // is URI-encoded so it can't break the query, e.g. lat 30.5 and lng 114.3 yield
                // dlat=30.5&dlon=114.3.
                intent.setData(Uri.parse("amapuri://route/plan/?sid=&slat=&slon=&sname=&did=BGVIS2&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0"));
                activity.startActivity(intent);
        }
    }
}
