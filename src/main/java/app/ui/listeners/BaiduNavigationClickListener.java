/*
 * Action-sheet item callback that starts driving navigation to a destination whose name and
 * coordinates are captured once in the constructor. On a pick, type 0 hands them, plus the chosen
 * index, to the list adapter's static handler. Any other type treats the host as the detail
 * activity and launches the map app itself, ignoring the index.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import app.dialog.ActionSheetDialog;
import app.toast.AppInstallChecker;
import app.toast.UiHelper;

import com.garretro.hm.hmyouzhu.adapter.NrbStrLstAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.GSXQActivity;

public final class BaiduNavigationClickListener implements ActionSheetDialog.ItemClickListener {
    public final int kind;
    public final Object host;
    public final String name;
    public final double latitude;
    public final double longitude;

    public BaiduNavigationClickListener(Object target, String destination, double lat, double lng, int type) {
        kind = type;
        host = target;
        name = destination;
        latitude = lat;
        longitude = lng;
    }

    /**
     * 选项点击处理
     */
    @Override
    public final void onItemClick2(int index) {
        switch (kind) {
            case 0:
                NrbStrLstAdapter.openBaidu((NrbStrLstAdapter) host, name, latitude, longitude, index);
                return;
            default:
                // 百度地图导航
                GSXQActivity activity = (GSXQActivity) host;
                String destName = name;
                double lat = latitude;
                double lng = longitude;
                // Checks for the app with package com.baidu.BaiduMap first; if it is absent the
                // user only gets a toast and startActivity is never reached.
                if (!AppInstallChecker.isAppInstalled(activity.context, "com.baidu.BaiduMap")) {
                    UiHelper.showToast(activity.context, "百度地图未安装");
                    return;
                }
                Intent intent = new Intent();
                // The name is URI-encoded so characters such as | or & can't split the query;
                // coordinates use Java's double text, e.g. lat 31.2 and lng 121.5 give
                // latlng:31.2,121.5.
                intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(destName) + "|latlng:" + lat + "," + lng + "&mode=driving"));
                activity.startActivity(intent);
        }
    }
}
