/*
 * Lets the user pick a delivery address by searching, resolves the pick to province, city and area
 * ids plus coordinates, and posts the result over EventBus before closing. Each edit of the search
 * box starts a POI search limited to the saved city, and the results fill the list. Tapping a POI
 * moves the camera and passes its names to applyAddress. Tapping an input tip either starts a POI
 * search or reverse-geocodes the tip's point, and onRegeocodeSearched then calls applyAddress as
 * well. The screen switches between the result list and the map with its address line and submit
 * button. applyAddress writes address, addressParts and the ids, and submitAddress reads them.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

import app.toast.Logger2;
import app.toast.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加新地址页
 */
public class AddNewAddressFragment extends BaseFragment implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener,
        View.OnClickListener, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.fm_nrb_map_view)
    TextureMapView mMapView;
    @BindView(R.id.ll_search_bar)
    LinearLayout ll_search_bar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cacle)
    TextView tv_cacle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Created once in initViews and set to null in onDestroyView, so a rebuilt view creates the
     * controller and its listeners again.
     */
    private AMap aMap;//地图控制器对象
    /**
     * latitude and longitude are written only by applyAddress, together with the ids, and are
     * posted with the address.
     */
    private double latitude;
    private double longitude;
    private LatLng latLng = new LatLng(39.761, 116.434);
    private UiSettings uiSettings;    //定义一个UiSettings对象
    private MyLocationStyle locationStyle;
    /**
     * Set by addScreenMarker; while it is null, bounceScreenMarker only logs and returns.
     */
    Marker screenMarker = null;
    boolean firstLocate = true;
    private ArrayList<PoiItem> poiItems;
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    private String searchText = "";
    private SearchTextWatcher searchWatcher = null;
    boolean hasSelectedPoi = false;

    /**
     * These stay 0 until applyAddress finds all three levels; a failed lookup keeps the earlier
     * values.
     */
    int provinceId = 0;
    int cityId = 0;
    int areaId = 0;


    /**
     * address holds the text up to and including the district name, and addressParts[1] holds the
     * rest; submitAddress posts only when that second part exists.
     */
    String address = "";
    private String[] addressParts;


    /**
     * Reverse-geocoding client; its results arrive in onRegeocodeSearched.
     */
    GeocodeSearch geocodeSearch;




    @Subscribe
    public void str(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_new_address;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved state before getMap is used below.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // The watcher is made once per fragment instance and is reused if the view is rebuilt.
        if (searchWatcher == null) {
            searchWatcher = new SearchTextWatcher();
        }
        et_search.addTextChangedListener(searchWatcher);
        //个性化定位
        //初始化地图控制器对象
        if (aMap == null) {
            // Listeners, location style and geocoder are set up only when a fresh controller is
            // obtained.
            aMap = mMapView.getMap();
            aMap.setOnMapLoadedListener(new MapLoadedListener(this));
            aMap.setOnCameraChangeListener(new CameraChangeListener(this));
            //实例化UiSettings类对象
            uiSettings = aMap.getUiSettings();
            locationStyle = new MyLocationStyle();

            aMap.setMyLocationStyle(locationStyle);

            uiSettings.setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);//默认为false

            aMap.setMyLocationStyle(locationStyle.myLocationType(1));
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(this);
            // Starts at zoom level 17, a street-level view.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        }
        titleBar.setLeftLayoutClickListener(new BackClickListener(this));
        titleBar.setRightLayoutClickListener(new ConfirmClickListener(this));
        // Paired with the unregister call in onDestroyView, so each view lifetime registers
        // exactly once.
        EventBus.getDefault().register(this);
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus switches to the list; the cancel button or a list pick
                // switches back.
                if (hasFocus == true) {
                    listView.setVisibility(View.VISIBLE);
                    mMapView.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Static and passed the instance, so the calling listener needs only a fragment reference.
     */
    static void addScreenMarker(AddNewAddressFragment inst) {
        LatLng cameraTarget = inst.aMap.getCameraPosition().target;
        Point screenPoint = inst.aMap.getProjection().toScreenLocation(cameraTarget);

        MarkerOptions markerOptions = new MarkerOptions();
        inst.screenMarker = inst.aMap.addMarker(markerOptions.anchor(0.5f, 0.5f).draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_marker_pressed)));
        // Pinning the marker by pixels at the camera target's screen point keeps it at that screen
        // spot.
        inst.screenMarker.setPositionByPixels(screenPoint.x, screenPoint.y);
        inst.aMap.setOnMarkerDragListener(new MarkerDragListener(inst));

    }

    /**
     * Lifts the pinned marker and lets it fall back in a single 600 ms animation.
     */
    public void bounceScreenMarker() {

        if (screenMarker == null) {
            Log.e("amap", "screenMarker is null");
            return;
        }

        LatLng markerLatlng = screenMarker.getPosition();
        Point markerPoint = aMap.getProjection().toScreenLocation(markerLatlng);
        // Converts 80 dp to pixels with rounding; at density 3 this is 80*3+0.5 = 240.5, which
        // truncates to 240 px above the marker.
        markerPoint.y -= (int) (80 * (context.getResources().getDisplayMetrics().density) + 0.5f);
        LatLng target = aMap.getProjection()
                .fromScreenLocation(markerPoint);
        final Animation animation = new TranslateAnimation(target);
        // The curve rises from 0 to 0.5 and then falls back to 0. For example, input 0.5 gives 0.5
        // (40 dp up), input 0.75 gives 0.5-sqrt(0.25*0.75) ≈ 0.067, and input 1 gives 0, so the
        // marker ends where it started.
        animation.setInterpolator(new Interpolator() {
            public float getInterpolation(float input) {
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            }
        });
        // 整个移动所需要的时间
        animation.setDuration(600);
        //设置动画
        screenMarker.setAnimation(animation);
        //开始动画
        screenMarker.startAnimation();

    }

    /**
     * 开始进行poi搜索
     */
    protected void searchPois(String addressName) {
        // Keyword search limited to the city saved in UserPrefs, asking only for the first page of
        // up to 10 items.
        poiQuery = new PoiSearch.Query(addressName, "", UserPrefs.getInstance().getCity());
        poiQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(context, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Runs asynchronously; the result comes back in onPoiSearched, which ignores any query
        // except the latest poiQuery.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the map is destroyed, mirroring the setup order in initViews.
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
        // Clearing the controller makes the next initViews fetch a new one from the new map view.
        aMap = null;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // On failure the list is left as it was and only the result code is shown.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//正确返回
            final List<Tip> tips = tipList;
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            // Rows follow the order of tipList, so a clicked position indexes the same Tip in tips
            // and the same name in strings.
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(getContext().getApplicationContext(), R.layout.route_inputs, listString);
            listView.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
            final List<String> strings = listString;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideSoftInput();
                    Tip tip = tips.get(position);
                    tvAddress.setText("收货地址：" + tip.getAddress());
                    listView.setVisibility(View.GONE);
                    mMapView.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.VISIBLE);
                    // Clearing the text fires afterTextChanged with empty text, which the watcher
                    // skips, so no new search starts.
                    et_search.setText("");
                    // A tip missing its point, district or adcode is searched again by its name as
                    // a POI; the list then refills with POI results.
                    if (tip.getPoint() == null || tip.getDistrict() == null || tip.getAdcode() == null) {
                        //这里的地址数据是异常的，使用poi搜索进行定位
                        searchPois(strings.get(position));
                    } else {

                        hasSelectedPoi = true;
                        address = tip.getAddress();
                        // Splits once on the district name. For example, "A City B District C
                        // Road" with district "B District" gives ["A City ", " C Road"], so
                        // address becomes "A City B District".
                        addressParts = address.split(tip.getDistrict(),2);
                        address = addressParts[0] + tip.getDistrict();
                        tvAddress.setText("收货地址：" + tip.getAddress());
                        // The tip's point is reverse-geocoded as a map stop is: onRegeocodeSearched sets
                        // the province/city/area ids and coordinates, and its address replaces the above.
                        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(tip.getPoint(), 200, GeocodeSearch.AMAP));
                    }
                }
            });

        } else {
            UiHelper.showToast(context, "" + rCode);
        }
    }

    @OnClick({R.id.ll_search_bar, R.id.et_search, R.id.tv_cacle, R.id.tv_address, R.id.btn_submit})
    public void onClickView(View view) {
        // Both the search bar and the edit box switch to the result list.
        switch (view.getId()) {
            case R.id.ll_search_bar:
            case R.id.et_search:
                listView.setVisibility(View.VISIBLE);
                mMapView.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
                break;
            // Clearing focus lets the next tap on the edit box trigger the focus listener again.
            case R.id.tv_cacle:
                listView.setVisibility(View.GONE);
                mMapView.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
                et_search.clearFocus();
                break;
            // Tapping the address line submits just as the button does.
            case R.id.tv_address:
            case R.id.btn_submit:
                submitAddress();
                break;
        }

    }

    /**
     * When addressParts has no second part (district not found in the text), nothing is posted but
     * the page still closes.
     */
    final void submitAddress() {
        if (this.addressParts != null && this.addressParts.length > 1) {
            EventBus.getDefault().post(new AddressEntity(address, this.addressParts[1], areaId, cityId, provinceId, latitude, longitude));
        }
        pop();

    }

    /**
     * POI信息查询回调方法,处理查询结果
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Each keystroke replaces poiQuery, so responses to earlier queries fail this
                // check and are dropped.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<String> listString = new ArrayList<String>();
                    for (PoiItem item : poiItems) {
                        String showTitle = item.getTitle();
                        // An item with an empty title is listed by its snippet instead.
                        if (TextUtils.isEmpty(item.getTitle())) {
                            showTitle = item.getSnippet();
                        }
                        listString.add(showTitle);
                    }
                    ArrayAdapter<String> aAdapter = new ArrayAdapter<>(getContext().getApplicationContext(), R.layout.route_inputs, listString);
                    listView.setAdapter(aAdapter);
                    aAdapter.notifyDataSetChanged();
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            hideSoftInput();
                            PoiItem poiItem = poiItems.get(position);
                            tvAddress.setText("收货地址：" + poiItem.getTitle());
                            listView.setVisibility(View.GONE);
                            mMapView.setVisibility(View.VISIBLE);
                            tvAddress.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                            et_search.setText("");
                            hasSelectedPoi = true;
                            // Only moves the camera; the ids and address come from applyAddress
                            // below.
                            mMapView.getMap().animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude())));
                            String showTitle = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName();
                            String title = poiItem.getTitle();
                            // When province and city have the same name, the repeat is dropped.
                            // For example, "X"+"X"+"Y"+"Z" becomes "XYZ", and applyAddress then
                            // splits it into "XY" and "Z".
                            if (poiItem.getProvinceName().equals(poiItem.getCityName())) {
                                showTitle = poiItem.getCityName() + poiItem.getAdName();
                            }
                            // A title equal to the district name would repeat it, so it is left
                            // out and the detail part becomes empty.
                            if (title.equals(poiItem.getAdName())) {
                                title = "";
                            }
                            showTitle += title;
                            applyAddress(poiItem.getProvinceName(),poiItem.getCityName(),poiItem.getAdName(),showTitle,poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude());
                        }
                    });
                }
            }

        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * Lookups cascade: the province id selects the city, and the city id selects the area. If any
     * lookup fails, the pick is ignored and the previous ids, coordinates and text are kept.
     */
    private void applyAddress(String provinceName,String cityName,String districtName,String address,double lat,double lon) {

        ProvinceListEntity basicData = UserDataHelper.findProvinceByName(provinceName);
        CityListEntity cityData = basicData == null ? null : UserDataHelper.findCityByNameAndProvince(basicData.getProvinceId(), cityName);
        AreaListEntity areaData = cityData == null ? null : UserDataHelper.findArea(cityData.getCityId(), districtName);
        if (areaData == null) {
            UiHelper.showToast(context, "无法识别所选地区，请重新选择");
            return;
        }
        provinceId = basicData.getProvinceId();
        cityId = cityData.getCityId();
        areaId = areaData.getAreaId();
        // The district name splits the text at most once; text before it plus the district becomes
        // address, and text after it becomes addressParts[1].
        this.addressParts = address.split(districtName,2);
        this.address = this.addressParts[0] + districtName;
        tvAddress.setText("收货地址：" + address);
        latitude = lat;
        longitude = lon;

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed or empty lookup changes nothing, so the last resolved address stays in place.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        Logger2.logWarn(regeocodeResult.getRegeocodeAddress().getDistrict());
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String provinceName = regeocodeAddress.getProvince();
        String cityName = regeocodeAddress.getCity();
        String districtName = regeocodeAddress.getDistrict();
        String address = regeocodeAddress.getFormatAddress();
        // Coordinates come from the point that was queried, not from the returned address.
        LatLonPoint latLonPoint = regeocodeResult.getRegeocodeQuery().getPoint();
        applyAddress(provinceName,cityName,districtName,address,latLonPoint.getLatitude(),latLonPoint.getLongitude());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }


    private class SearchTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every non-empty trimmed edit starts a new search; whitespace-only text starts none.
            searchText = AppUtils.getTrimmedText(et_search);
            if (!TextUtils.isEmpty(searchText)) {
                searchPois(searchText);
            }
        }
    }

    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Returning false leaves the map's own marker-click handling in place after the info
        // window is shown.
        marker.showInfoWindow();
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null supplies no custom window view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // The map view's pause and resume follow the fragment's visibility rather than its
        // lifecycle callbacks.
        mMapView.onPause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mMapView.onResume();
    }
}
