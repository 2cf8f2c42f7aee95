/*
 * Shows a map centred on the user's location with markers for nearby stores of one goods item, and
 * lets the user open a driving route to the selected store in an external map app. Control starts
 * in initViews, which registers this fragment as the map's location source; the map then calls
 * activate, which starts a periodic location client whose fixes arrive in onLocationChanged. The
 * first successful fix moves the camera and requests the nearby-store list for goodsId, and stores
 * delivered to showStores become markers that the camera is fitted around. The selected marker
 * carries its store as the marker object and is shared by marker clicks, the info panel and the
 * navigation button.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import util.ListUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.ApiClient;
import app.dialog.AlertDialog2;
import app.toast.AppInstallChecker;
import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsMapFragment extends MVPBaseFragment<GoodsPresenter> implements
    LocationSource, AMap.OnMarkerClickListener, AMapLocationListener {

  @BindView(R.id.iv_title_back)
  ImageView ivTitleBack;
  @BindView(R.id.mapView)
  TextureMapView mapView;
  @BindView(R.id.tv_store_address)
  TextView tvStoreAddress;
  @BindView(R.id.tv_store_distance)
  TextView tvStoreDistance;
  /**
   * Latest successful fix; it is the origin for the distance shown in the info panel.
   */
  private LatLng currentLatLng;
  private AMapLocationClient locationClient = null; //定位发起端
  private AMapLocationClientOption locationOption = null; //定位参数
  private OnLocationChangedListener locationListener = null; //定位监听器
  /**
   * True until the first successful fix, and guards the one-time camera move and store request.
   * onDestroyView resets it, so a rebuilt view repeats both steps.
   */
  private boolean firstLocate = true;
  private AMap aMap;
  /**
   * Both values are read from the arguments in initTitleBar; type chooses which subscriber handles
   * the store list.
   */
  private int type;
  private int goodsId;
  /**
   * Marker whose store is shown in the panel and used for navigation; it stays null until a store
   * marker is added.
   */
  private Marker selectedMarker;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_goods_map;
  }

  @Override
  protected GoodsPresenter createPresenter() {
    // The view overrides only the network-error, refresh and store callbacks.
    return new GoodsPresenter(context, new EmptyGoodsView() {

      @Override
      public void onNoNetwork() {
        UiHelper.showNetworkError(activity);
      }

      @Override
      public void showRefreshComplete() {

      }

      @Override
      public void showStores(List<StoreListEntity> data) {
        Logger2.logError("附近店铺列表>>>" + GsonHolder.getGson().toJson(data));
        // An empty list adds nothing and leaves the camera on the user's location.
        if (ListUtils.isNotEmpty(data)) {
          List<LatLng> points = new ArrayList<>();
          for (StoreListEntity store : data) {
            LatLng position = new LatLng(store.getLatitude(), store.getLongitude());
            addStoreMarker(store, position);
            points.add(position);
          }
          fitMarkersInView(points);
        }
      }
    });
  }

  @Override
  protected void initTitleBar(Bundle savedInstanceState) {
    int statusHeight = StatusBarHelper.getStatusBarHeight(context);
    ((FrameLayout.LayoutParams) ivTitleBack.getLayoutParams()).topMargin += statusHeight;

    // getArguments must be non-null here, and a missing key yields 0.
    type = getArguments().getInt("type");
    goodsId = getArguments().getInt("goods_id");
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    // The map view must receive onCreate before getMap is called.
    mapView.onCreate(savedInstanceState);
    if (null == aMap) {
      aMap = mapView.getMap();
    }
    // This is set before setMyLocationEnabled(true) below, which is what makes the map call
    // activate on this fragment.
    aMap.setLocationSource(this);// 设置定位监听

    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationType(5);
    myLocationStyle.showMyLocation(true);
    myLocationStyle.interval(10 * 1000L);// 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
    myLocationStyle.strokeColor(getResources().getColor(R.color.bg_sport));// 设置定位蓝点精度圆圈的边框颜色的方法。
    myLocationStyle.strokeWidth(0);// 设置定位蓝点精度圆圈的边框宽度的方法。
    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的填充颜色的方法。
    aMap.setMyLocationStyle(myLocationStyle);

    UiSettings uiSettings = aMap.getUiSettings();
    uiSettings.setMyLocationButtonEnabled(false);
    uiSettings.setZoomControlsEnabled(false);
    aMap.setMyLocationEnabled(true);

    aMap.setOnMarkerClickListener(this);
  }

  // 激活定位
  @Override
  public void activate(OnLocationChangedListener listener) {
    // The map's listener is kept so that fixes received in onLocationChanged can be forwarded to
    // draw the location dot.
    locationListener = listener;
    // The guard stops a repeated activate from creating a second client while one is running.
    if (locationClient == null) {

      locationClient = new AMapLocationClient(context);

      //设置定位回掉监听
      locationClient.setLocationListener(this);
      //设置为低功耗定位模式
      locationOption = new AMapLocationClientOption();
      locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
      locationOption.setInterval(10 * 1000L);
      //设置定位参数
      locationClient.setLocationOption(locationOption);
      // 每隔固定时间发起一次定位请求
      locationClient.startLocation();
    }

  }

  // 停止定位
  @Override
  public void deactivate() {
    // Stopping and destroying the client ends the periodic requests, and clearing both fields lets
    // a later activate build a fresh client.
    locationListener = null;
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
    }
    locationClient = null;
    locationOption = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (null != mapView) {
      mapView.onDestroy();
    }
    // Reset so that a recreated view starts again from its first fix.
    currentLatLng = null;
    firstLocate = true;
    unbinder.unbind();
  }

  @OnClick({R.id.iv_title_back, R.id.iv_store_navigation})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        pop();
        break;
      case R.id.iv_store_navigation:
        // Nothing happens until a store marker exists.
        if (selectedMarker == null) return;
        StoreListEntity selectedStore = (StoreListEntity) selectedMarker.getObject();
        // If the package is installed, it is opened with a route to the marker's position, with
        // the URL-encoded store address as the destination name. Otherwise a dialog asks the user
        // whether to install it.
        if (AppInstallChecker.isInstalled(context, "com.autonavi.minimap")) {
          LatLng position = selectedMarker.getPosition();
          Intent intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("androidamap://route?sourceApplication=" + "示例应用" + "&dlat="
                  + position.latitude + "&dlon=" + position.longitude + "&dname=" + Uri.encode(selectedStore.getAddress()) + "&dev=0&t=1"));
          startActivity(intent);
        } else {
          AlertDialog2 dialog2 = new AlertDialog2(context);
          dialog2.createDialog();
          dialog2.setTitle("提示");
          dialog2.setMessage("您还未安装高德地图，是否去下载安装?");
          dialog2.setNegativeButton(getString(R.string.cancel), null);
          dialog2.setPositiveButton(getString(R.string.confirm),
              new GoodsFragmentClickListener(this, 1));
          dialog2.show();
        }
    }
  }

  // 打开应用商店的高德地图详情页
  public static void openAmapMarket(GoodsMapFragment fragment, View view) {
    Context context = fragment.context;
    try {
      if (!TextUtils.isEmpty("com.autonavi.minimap")) {
        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!TextUtils.isEmpty("")) {
          intent.setPackage("");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles the market URI, this call throws and the catch reports it
        // with a toast.
        context.startActivity(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();
      UiHelper.showToast(context, "您手机没发现任何应用商店哦!");
    }
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    if (aMapLocation != null) {
      // Error code 0 means success; other codes are only logged, so the map and the stores stay as
      // they were.
      if (aMapLocation.getErrorCode() == 0) {
        //定位成功回调信息，设置相关消息
        Logger2.logInfo("AmapSuccess>>>" + aMapLocation.toString());
        // Forwarding to the map's listener moves the location dot on every fix, not just the first
        // one.
        locationListener.onLocationChanged(aMapLocation);

        currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        if (firstLocate) {
          // The zoom is applied first and then the centre, so the view opens at level 17 on the
          // user.
          aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
          aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
          firstLocate = false;
          // 按类型选择处理附近店铺列表的回调
          if (type == 1) {
            ApiClient.getApiService().getNearbyStoreList(goodsId,
                aMapLocation.getLongitude(), aMapLocation.getLatitude())
                .compose(new IoSchedulerTransformer<>()).subscribeWith(new NearbyShopSubscriber(presenter));
          } else {
            ApiClient.getApiService().getNearbyStoreList(goodsId,
                aMapLocation.getLongitude(), aMapLocation.getLatitude())
                .compose(new IoSchedulerTransformer<>()).subscribeWith(new NearbyStoreCallback(presenter));
          }
        }
      } else {
        //输出错误信息，ErrCode是错误码，errInfo是错误信息。
        Logger2.logWarn("AmapError>>>location Error, ErrCode:"
            + aMapLocation.getErrorCode() + ", errInfo:"
            + aMapLocation.getErrorInfo());
      }
    }
  }

  private void addStoreMarker(StoreListEntity store, LatLng position) {
    MarkerOptions options = new MarkerOptions()
        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_dingwei)))
        .position(new LatLng(position.latitude, position.longitude))
        .zIndex(5)
        .draggable(false);
    Marker marker = aMap.addMarker(options);
    // The store is attached as the marker object so that clicks and the navigation button can
    // recover it with getObject.
    marker.setObject(store);
    // Only a marker added while nothing is selected is shown, so the panel opens on the first
    // store in the list.
    if (selectedMarker == null) {
      showStoreInfo(marker);
      selectedMarker = marker;
    }
  }

  private void fitMarkersInView(List<LatLng> points) {
    // Bounds built from all the points, padded by 50, replace the user-centred camera set by the
    // first fix; with a single store, the bounds reduce to that one point.
    if (points.size() > 0) {
      LatLngBounds.Builder builder = LatLngBounds.builder();
      for (int i = 0; i < points.size(); i++) {
        LatLng latLng = points.get(i);
        builder.include(latLng);
      }
      LatLngBounds latlngBounds = builder.build();
      aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, 50));
    }
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    showStoreInfo(marker);
    selectedMarker = marker;
    // Returning false leaves the map's default marker-click handling in place after the panel is
    // updated.
    return false;
  }

  private void showStoreInfo(Marker marker) {
    StoreListEntity fromStore = (StoreListEntity) marker.getObject();
    tvStoreAddress.setText(fromStore.getAddress());
    // Straight-line distance in metres from the last fix to the marker.
    float distance = AMapUtils.calculateLineDistance(currentLatLng, marker.getPosition());
    // The pattern ".00" always gives two decimals and drops a zero integer part. For example,
    // 850.5 becomes "850.50米", 1500 becomes 1.5 and then "1.50公里", and 0.5 becomes ".50米".
    DecimalFormat df = new DecimalFormat(".00");
    tvStoreDistance.setText(String.format("距您%1$s",
        distance < 1000 ?
            //距离，米
            df.format(distance) + "米"
            //距离，公里
            : df.format(distance / 1000) + "公里"));
  }

  /*
   * mapView.onDestroy()，销毁地图
   * mapView.onResume ()，重新绘制加载地图
   * mapView.onPause ()，暂停地图的绘制
   * mapView.onSaveInstanceState (outState)，保存地图当前的状态
   */

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The map's state is saved into the same bundle as the fragment's.
    super.onSaveInstanceState(outState);
    if (null != mapView) {
      mapView.onSaveInstanceState(outState);
    }
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    if (null != mapView) {
      // Map drawing pauses while the fragment is hidden. It resumes in onSupportVisible, which
      // also waits until aMap exists.
      mapView.onPause();
    }
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    if (null != mapView && null != aMap) {
      mapView.onResume();
    }
  }
}
