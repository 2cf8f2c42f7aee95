package com.garretro.hm.hmyouzhu.ui.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;

import org.junit.Test;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.ApiClient;

/**
 * The nearby stores map as the goods detail opens it (the stores near the user under
 * nrb_store_list): the store list and the card of the store picked on the map (AMap stand-in);
 * navigation goes to the map app that is installed, with the intent the code builds.
 */
public class NearbyMapTest extends JobTest {

    private static final LatLng HERE = new LatLng(23.12, 113.30);

    private static String distance(StoreListEntity s) {
        float m = AMapUtils.calculateLineDistance(HERE, new LatLng(s.getLatitude(), s.getLongitude(), false));
        return "距您" + new DecimalFormat("0.00").format(m / 1000) + "公里";
    }

    /** Taps just above the point, on the pin that stands on it. */
    private static void tap(View v, Point p) {
        p.offset(0, -3);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }

    @Test
    public void showsTheStoresAndNavigatesToThePickedOne() {
        shadowOf(androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        login();
        startMain();
        // The stores near the user, as the goods detail asks for them and hands them on.
        List<StoreListEntity> stores = ApiClient.getApiService().listStores(30, HERE.latitude, HERE.longitude).blockingFirst().getData();
        Bundle args = new Bundle();
        args.putParcelableArrayList("nrb_store_list", new ArrayList<>(stores));
        NearbyMapFragment map = new NearbyMapFragment();
        map.setArguments(args);
        View page = push(map).getView();

        // The location client reports the fix (its service can't be reached here).
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(HERE.latitude);
        fix.setLongitude(HERE.longitude);
        NearbyMapPresenter.onLocationUpdated(map.presenter, HERE, fix);
        idle();
        RecyclerView list = page.findViewById(R.id.fm_nrb_rv_store_list);
        assertEquals(Arrays.asList("好美家居天河店", "好美家居越秀店", "好美家居海珠店"), texts(list, R.id.rv_item_nrb_str_lst_tv_store_name));
        assertEquals(distance(stores.get(1)), text(row(list, 1), R.id.rv_item_nrb_str_lst_tv_distance));
        assertEquals("好美家居天河店", text(page, R.id.tvName));
        assertEquals(distance(stores.get(0)), text(page, R.id.tvDistance));

        // A tap on the third store's marker shows its card.
        TextureMapView mapView = page.findViewById(R.id.fm_nrb_map_view);
        tap(mapView, mapView.getMap().getProjection().toScreenLocation(new LatLng(stores.get(2).getLatitude(), stores.get(2).getLongitude())));
        assertEquals("好美家居海珠店", text(page, R.id.tvName));
        assertEquals("广州市海珠区江南大道中3号", text(page, R.id.tvAddress));
        assertEquals(distance(stores.get(2)), text(page, R.id.tvDistance));

        // Navigation: Baidu Maps is not installed, AMap is.
        click(page, R.id.iv_brand_navigation);
        tap(dialog(), "百度地图");
        assertEquals("百度地图未安装", toast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(main.getPackageManager()).installPackage(amap);
        click(page, R.id.iv_brand_navigation);
        tap(dialog(), "高德地图");
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("amapuri://route/plan/?sid=&slat=&slon=&sname=&did=BGVIS2&dlat=23.1&dlon=113.27&dname=" + Uri.encode("广州市海珠区江南大道中3号") + "&dev=0&t=0",
                route.getDataString());
    }
}
