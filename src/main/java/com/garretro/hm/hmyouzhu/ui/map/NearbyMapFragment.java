/*
 * Shows nearby stores on an AMap map, with a store list below and a details card for the selected
 * store, and offers driving navigation through Baidu or Amap. The presenter reads the store list
 * from the fragment arguments and requests a location. It then calls showStores, which fills the
 * list and the card from the first store, and showMarkers, which adds one marker per store with
 * that store attached as its object. Tapping a marker makes its store the selected one and
 * refreshes the card, and the navigation button opens a two-item sheet for that store. The
 * fragment forwards its lifecycle callbacks to the map view.
 */
package com.garretro.hm.hmyouzhu.ui.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.NrbStrLstAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import app.dialog.ActionSheetDialog;
import app.ui.listeners.MapLocationClickListener;
import app.brand.ui.LocationPickRouter;
import store.map.StoreMapView;
import app.toast.AppInstallChecker;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;

/**
 * 附近门店
 */
public class NearbyMapFragment extends MVPBaseFragment<NearbyMapPresenter> implements StoreMapView {

    @BindView(R.id.fm_nrb_rl_bk)
    RelativeLayout mRlBack;
    @BindView(R.id.fm_nrb_map_view)
    TextureMapView mMapView;
    @BindView(R.id.fm_nrb_rv_store_list)
    RecyclerView mRvStoreList;
    @BindView(R.id.fake)
    View statusBar;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvName)
    TextView tvName;

    //列表适配器
    private NrbStrLstAdapter adapter;
    private AMap aMap;
    private List<StoreListEntity> storeList;
    /**
     * Store shown in the details card and used as the navigation target; null until the first
     * showStores call.
     */
    private StoreListEntity selectedStore;

    /**
     * Location passed to the last showStores call; marker taps measure their distance from it.
     */
    private LatLng currentLatLng;

    /**
     * Starts Baidu Maps with a driving route to the given name and coordinates, or shows a toast
     * if that package is not installed. The name is URI-encoded so that a | or & inside it cannot
     * break the query's own separators.
     */
    public static void openBaiduMap(NearbyMapFragment fm, String name, double lat, double lng, int type) {
        if (!AppInstallChecker.isInstalled(fm.context, "com.baidu.BaiduMap")) {
            UiHelper.showToast(fm.context, "百度地图未安装");
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=name:"+ Uri.encode(name) +"|latlng:"+lat+","+lng+"&mode=driving"));
            fm.context.startActivity(intent);
        }
    }

    /**
     * Makes the same install check for the Amap package, then opens a route plan with only the
     * destination filled in; the start fields are left empty in the query. targetName is
     * URI-encoded for the same reason as in openBaiduMap.
     */
    public static void openAmap(NearbyMapFragment fm, double latitude, double longitude, String targetName, int type) {

        if (!AppInstallChecker.isInstalled(fm.context, "com.autonavi.minimap")) {
            UiHelper.showToast(fm.context, "高德地图未安装");

        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("amapuri://route/plan/?sid=&slat=&slon=&sname=&did=BGVIS2&dlat="+ latitude +"&dlon="+longitude+"&dname="+Uri.encode(targetName)+"&dev=0&t=0"));
            fm.context.startActivity(intent);
        }
    }

    /**
     * 门店列表Item 点击事件
     */
    public static void onStoreItemClick(NearbyMapFragment fm, View view, int position) {
        // Only forwards the tapped position to the presenter. The index matches the presenter's
        // storeList because the adapter was built from that same list in showStores.
        fm.presenter.onStoreSelected(position);
    }

    @Override
    public void moveCamera(CameraUpdate cameraUpdate) {
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void showMarkers(List<MarkerOptions> markerOptions) {
        // Relies on markerOptions having the same order and size as storeList. The presenter
        // builds one option per store in list order and calls showStores first, so storeList is
        // already set here. Each marker carries its store so the marker click listener can read it
        // back. Only the first marker opens its info window, which matches the store shown in the
        // card.
        for (int i = 0; i != markerOptions.size(); i++) {
            MarkerOptions options = markerOptions.get(i);
            options.title(storeList.get(i).getName());
            Marker marker = aMap.addMarker(options);
            marker.setObject(storeList.get(i));
            if (i == 0)
                marker.showInfoWindow();
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                }
            });
        }
    }

    @Override
    public void showStores(LatLng location, List<StoreListEntity> storeList) {
        // Assumes a non-empty list; the presenter calls this only when its list is not empty. The
        // first store is preselected so the card and navigation have a target before any marker
        // tap.
        this.selectedStore = storeList.get(0);
        this.currentLatLng = location;
        this.storeList = storeList;

        // The adapter is created only once; later calls swap its data, so the location given to
        // setLocation stays the one from the first call.
        if (adapter == null) {
            adapter = new NrbStrLstAdapter(context, storeList, R.layout.rv_item_nrb_str_lst);
            adapter.setLocation(location);
            adapter.setOnItemClickListener(new GoodsListener(this, 5));
            mRvStoreList.setAdapter(adapter);
        } else
            adapter.setDataList(storeList);

        adapter.notifyDataSetChanged();

        double lat = storeList.get(0).getLatitude();
        double lng = storeList.get(0).getLongitude();
        //计算两点之间距离
        LatLng targetLatLng = new LatLng(lat ,lng, false);
        // calculateLineDistance gives the straight-line distance in metres, and dividing by 1000
        // gives kilometres. For example, 1234.5 m becomes 1.2345, which "0.00" formats as 1.23, so
        // the card reads 距您1.23公里.
        float distance = AMapUtils.calculateLineDistance(location,targetLatLng);
        NumberFormat numberFormat = new DecimalFormat("0.00");//保留两位小数
        String r = "距您"+numberFormat.format(distance/1000) + "公里";
        tvDistance.setText(r);
        tvAddress.setText(storeList.get(0).getAddress());
        tvName.setText(storeList.get(0).getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_map;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The activity must be attached before requestLocation, which builds its location helper
        // from it.
        presenter.attachActivity(activity);

        int statusHeight = StatusBarHelper.getStatusBarHeight(context);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        // Edits the placeholder's existing layout params so it is as tall as the system status
        // bar.
        layoutParams.height = statusHeight;


        // region 初始化地图
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        //endregion

        mRvStoreList.setLayoutManager(createLinearLayoutManager(false));
        // Arguments are read before the location request so the store list is in place when the
        // location result reaches the presenter.
        presenter.readArguments(getArguments());
        presenter.requestLocation();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The object was set in showMarkers, so every marker added there yields its
                // StoreListEntity. The distance is measured from currentLatLng, which showStores
                // set before any marker existed.
                selectedStore = (StoreListEntity) marker.getObject();
                double lat = selectedStore.getLatitude();
                double lng = selectedStore.getLongitude();
                //计算两点之间距离
                LatLng targetLatLng = new LatLng(lat ,lng, false);
                float distance = AMapUtils.calculateLineDistance(currentLatLng,targetLatLng);
                NumberFormat numberFormat = new DecimalFormat("0.00");//保留两位小数
                String r = "距您"+numberFormat.format(distance/1000) + "公里";
                tvDistance.setText(r);
                tvAddress.setText(selectedStore.getAddress());
                tvName.setText(selectedStore.getName());
                // Returning false leaves the map's default marker handling in place after the card
                // is updated.
                return false;
            }
        });
    }

    @Override
    protected NearbyMapPresenter createPresenter() {
        return new NearbyMapPresenter(context, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unbinding the views sets mMapView to null, so each lifecycle call checks it first.
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own onPause runs.
        if (mMapView != null)
            mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map before the fragment's view is torn down.
        if (mMapView != null)
            mMapView.onDestroy();
        super.onDestroyView();
    }

    @OnClick({R.id.fm_nrb_rl_bk, R.id.iv_brand_navigation})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.fm_nrb_rl_bk:
                pop();
                break;
            case R.id.iv_brand_navigation:

                // Does nothing until a store is selected. The destination name passed on is the
                // store's address, not its name.
                StoreListEntity entity = selectedStore;
                if (entity == null)
                    break;
                String targetName = entity.getAddress();
                double latitude = entity.getLatitude();
                double longitude = entity.getLongitude();

                // Each sheet item gets a listener built from this fragment and the target's
                // address and coordinates. Tapping outside does not dismiss the sheet.
                ActionSheetDialog dialog = new ActionSheetDialog(context);
                dialog.build();
                dialog.addSheetItem("百度地图", "#333333", new MapLocationClickListener(this, targetName, latitude, longitude, 2));
                dialog.addSheetItem("高德地图", "#333333",
                        new LocationPickRouter(this, latitude, longitude, targetName, 1));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;

            default:
                break;
        }
    }
}
