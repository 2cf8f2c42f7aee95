/*
 * Lists stores with a circular cover, name and straight-line distance from the location given to
 * setLocation, which must be set before rows are bound. Tapping a row's navigation icon goes
 * through StoreListClickListener to showMapChooser, a sheet whose Baidu and Amap items get
 * listeners holding the store's coordinates and address. The static openBaidu and openAmap each
 * check that the map app's package is installed, show a toast if it is not, and otherwise start an
 * activity with a route URI to the store.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import app.dialog.ActionSheetDialog;
import app.ui.listeners.BaiduNavigationClickListener;
import app.ui.listeners.MapLocationClickListener;
import app.toast.AppInstallChecker;
import app.toast.UiHelper;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 门店列表的 adapter
 */
public class NrbStrLstAdapter extends CommonAdapter<StoreListEntity> {

    private Context context;

    /**
     * User position used as the origin for every row's distance; null until setLocation runs.
     */
    private LatLng location;

    public NrbStrLstAdapter(Context context, List<StoreListEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    public static void openAmap(NrbStrLstAdapter adapter, double latitude, double longitude, String address, int which) {
        if (!AppInstallChecker.isAppInstalled(adapter.context, "com.autonavi.minimap")) {
            UiHelper.showToast(adapter.context, "高德地图未安装");
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // Amap route-plan URI with empty start fields and the store as destination. The
            // address is URI-encoded so spaces and Chinese characters stay intact.
            intent.setData(Uri.parse("amapuri://route/plan/?sid=&slat=&slon=&sname="
                    + "&did=BGVIS2&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(address) + "&dev=0&t=0"));
            adapter.context.startActivity(intent);
        }
    }

    public static void openBaidu(NrbStrLstAdapter adapter, String address, final double latitude, double longitude, int which) {
        if (!AppInstallChecker.isAppInstalled(adapter.context, "com.baidu.BaiduMap")) {
            UiHelper.showToast(adapter.context, "百度地图未安装");
        } else {
            Intent i = new Intent();
            // Baidu direction URI with the encoded address as destination name, the raw
            // coordinates after latlng, and driving mode.
            i.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(address) +
                    "|latlng:" + latitude + "," + longitude + "&mode=driving"));
            adapter.context.startActivity(i);
        }
    }

    static void showMapChooser(final NrbStrLstAdapter adapter, final StoreListEntity entity) {
        String address = entity.getAddress();
        double latitude = entity.getLatitude();
        double longitude = entity.getLongitude();
        ActionSheetDialog dialog = new ActionSheetDialog(adapter.context);
        // build() sets up the sheet and must come before items are added.
        dialog.build();
        dialog.addSheetItem("百度地图", "#333333", new BaiduNavigationClickListener(adapter, address, latitude, longitude, 0));
        dialog.addSheetItem("高德地图", "#333333", new MapLocationClickListener(adapter, latitude, longitude, address, 0));
        // Touching outside the sheet does not dismiss it, so the user must pick an item or cancel
        // explicitly.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    protected void convertView(ViewHolder holder, final StoreListEntity entity, int position) {
        holder.setCircleImageUrl(R.id.rv_item_nrb_str_lst_iv_cover, entity.getImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.rv_item_nrb_str_lst_tv_store_name, entity.getName());
        double latitude = entity.getLatitude();
        double longitude = entity.getLongitude();
        // The false argument turns off the AMap LatLng constructor's coordinate check.
        LatLng latLng = new LatLng(latitude, longitude, false);
        float distance = AMapUtils.calculateLineDistance(location, latLng);
        // calculateLineDistance returns metres; dividing by 1000 and formatting with "0.00" gives
        // kilometres to two decimals, so 1500 m shows "1.50".
        holder.setText(R.id.rv_item_nrb_str_lst_tv_distance, String.format("距您%s公里", new DecimalFormat("0.00").format((distance / 1000F))));
        holder.setOnClickListener(R.id.iv_brand_navigation, new StoreListClickListener(this, entity));
    }

}
