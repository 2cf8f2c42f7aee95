/*
 * Supplies the nearby-map screen with data. It keeps the store list read from the fragment
 * arguments and the latest location. When a location result arrives, it pushes the stores to the
 * view, builds one marker per store and frames all of the stores on the map. attachActivity must
 * come before requestLocation, and readArguments before the result arrives; otherwise the list is
 * empty and nothing is shown.
 */
package com.garretro.hm.hmyouzhu.ui.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;

import java.util.ArrayList;

import util.ListUtils;
import app.ui.listeners.MultiEventListener;
import app.util3.LocationHelper;
import store.map.StoreMapView;

public class NearbyMapPresenter extends BasePresenter<StoreMapView> {
    //当前定位位置
    private LatLng currentLocation;
    //门店列表
    private ArrayList<StoreListEntity> storeList;
    private Activity activity;

    NearbyMapPresenter(Context context, StoreMapView view) {
        super(context, view);
    }

    /**
     * 定位回调方法
     *
     * @param currentLatLng 当前定位坐标
     */
    public static void onLocationUpdated(NearbyMapPresenter presenter, LatLng currentLatLng, AMapLocation mapLocation) {
        // The location is stored even when the list is empty; both view calls below need a
        // non-empty list.
        presenter.currentLocation = currentLatLng;
        //显示门店
        if (ListUtils.isNotEmpty(presenter.storeList))
            presenter.view.showStores(presenter.currentLocation, presenter.storeList);
        //显示标注
        if (ListUtils.isNotEmpty(presenter.storeList)) {
            // showStores runs first, so the fragment holds its store list by the time showMarkers
            // indexes into it. Markers and points are built in the same order as storeList.
            ArrayList<MarkerOptions> options = new ArrayList<>();
            ArrayList<LatLng> latLngList = new ArrayList<>();
            for (StoreListEntity store : presenter.storeList) {
                double lat = store.getLatitude();
                double lng = store.getLongitude();
                latLngList.add(new LatLng(lat, lng, false));
                // Every marker uses the same bundled pin icon, which is decoded from resources
                // once per store.
                options.add(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource
                                (presenter.context.getResources(), R.mipmap.ic_dingwei)))

                        .position(new LatLng(lat, lng))
                        .zIndex(5F)
                        .draggable(true));

            }
            presenter.view.showMarkers(options);

            // Every store point goes into the bounds, so the camera is fitted to enclose all of
            // them with 50 pixels of padding.
            if (latLngList.size() > 0) {
                LatLngBounds.Builder b = LatLngBounds.builder();
                for (int i = 0; i < latLngList.size(); i++) {
                    b.include(latLngList.get(i));
                }
                LatLngBounds bounds = b.build();
                if (presenter.view != null)
                    presenter.view.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            }
        }
    }

    /**
     * 解析Bundle参数
     */
    public void readArguments(Bundle arguments) {
        if (arguments == null)
            return;
        // Replaces the list with the parcelable list stored under nrb_store_list; a null bundle
        // keeps the previous list.
        this.storeList = arguments.getParcelableArrayList("nrb_store_list");
    }

    public void requestLocation() {
        // The result comes back through a MultiEventListener that holds this presenter; the
        // activity must already be attached.
        new LocationHelper(activity)
                .requestLocation(new MultiEventListener(this, 4));
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 门店选择
     */
    public void onStoreSelected(int position) {
        // Assumes readArguments has set the list and that position lies within it.
        StoreListEntity store = storeList.get(position);
        double lat = store.getLatitude();
        double lng = store.getLongitude();
        LatLng selectedLocation = new LatLng(lat, lng, false);
    }
}
