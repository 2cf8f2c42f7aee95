/*
 * Acts as the presenter for a goods detail screen: readArguments reads the goods id and user
 * token, and refreshGoodsDetail loads the detail. The refresh stores the entity, its property list
 * and city name, then calls loadGoodsDetail for a second detail request, which sets mealType and
 * pushes the summed SKU price. The same refresh also starts the cached recommendation request and
 * pushes the header, banner and page state to the view. Later user actions read the shared fields
 * goodsDetail, propertyEntities, mealType and nearbyStores, so they do nothing or use defaults
 * until those responses arrive. Nearby stores come from a location request, are kept in
 * nearbyStores, and are drawn as map markers or handed to a map fragment.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.event.BooleanEvent;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSetMealVO;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.PropertyEntity;
import com.garretro.hm.hmyouzhu.model.local.GoodsParams;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.cache.CacheSource;
import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.UiHelper;
import util.ListUtils;
import com.google.gson.reflect.TypeToken;
import app.util3.LocationHelper;
import app.util3.MarketCache;
import app.util3.NumberFormatter;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Network callbacks write the fields below on the main thread, and view-triggered methods read
 * them; a null goodsDetail means no detail response has arrived yet.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    /**
     * 商品规格列表
     */
    private List<PropertyEntity> propertyEntities;
    /**
     * 商品详情
     */
    GoodsDetailInfoEntity goodsDetail;
    /**
     * 商品服务参数
     */
    private List<GoodsParams> goodsParams;
    /**
     * 空字符串
     */
    public static String emptyText = "";
    /**
     * 用户token
     */
    private String userToken;
    /**
     * 商品ID，从参数中读取
     */
    private int goodsId;
    /**
     * 周边门店列表
     */
    List<StoreListEntity> nearbyStores;

    /**
     * 1193046 表示套餐商品，6636321 表示普通商品
     */
    private int mealType;

    /**
     * Set from the V2 detail response and read by showGoodsInfo for the stock line, so it must be
     * assigned before that call.
     */
    private String cityName;

    /**
     * BasePresenter keeps the context and view that every method here reads; either may be null
     * once the screen is gone, hence the repeated null checks.
     */
    public GoodsDetailPresenter(Context context, GoodsDetailView goodsDetailView) {
        super(context, goodsDetailView);
    }

    /**
     * 商品详情接口
     */
    public void loadGoodsDetail() {
        // An absent token is sent as an empty string so anonymous users can still load the detail;
        // goodsId is 0 if readArguments has not run. Work runs on the IO scheduler and callbacks
        // arrive on the main thread, where the view may be touched.
        ApiClient.getApiService().getGoodsDetail(userToken == null ? "" : userToken, String.valueOf(goodsId)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<GoodsDetailInfoEntity>() {
            @Override
            public void onFailure(Throwable e) {
                // A transport failure only hides the loading state; unlike onApiError it posts no
                // BooleanEvent.
                e.printStackTrace();
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onApiError(String code, String message) {
                if (view != null && context != null) {
                    UiHelper.showToast(context, code);
                    view.hideLoading();
                }
                // The false event is posted even when the view is gone, so subscribers always hear
                // of an API error.
                EventBus.getDefault().post(new BooleanEvent(false));
            }

            @Override
            public void onSuccess(GoodsDetailInfoEntity entity) {
                // A response arriving after the view is gone is dropped without touching
                // goodsDetail; a null entity clears goodsDetail and posts no event.
                if (view != null) {
                    goodsDetail = entity;
                    if (null != entity) {
                        List<GoodsSetMealVO> goodsSetMealVOS = entity.getMallGoodsSetMealVOS();
                        // Example: a null or empty set-meal list gives 6636321, while one entry or
                        // more gives 1193046; addToCart and openSkuDialog later read this value.
                        if (goodsSetMealVOS == null || goodsSetMealVOS.size() == 0) {
                            mealType = 6636321;
                        } else {
                            mealType = 1193046;
                        }
                        // A separate shareBrand request is started for every successful detail
                        // load, and its result goes to GoodsDataCallback.
                        ApiClient.getApiService().shareBrand().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new GoodsDataCallback(GoodsDetailPresenter.this));
                        // The SKU price reaches the view synchronously, before the true event is
                        // posted.
                        updateSkuPrice(GoodsDetailPresenter.this, entity);
                        EventBus.getDefault().post(new BooleanEvent(true));
                    }
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * 加载推荐列表
     */
    public void loadRecommendList(String cityId, String categoryId) {
        // A city id of "0" skips the request, leaving any list already shown in place.
        if ("0".equals(cityId)) {
            return;
        }
        // The string is not sent; it names the request for CacheSource and GoodsResultMapper.
        // Example: cityId "12", categoryId "5" gives
        // "getGoodsRecommendList?cityId=12&categoryId=5&page=1". The page is always "1".
        final String url = String.format("getGoodsRecommendList?cityId=%1$s&categoryId=%2$s&page=%3$s", cityId, categoryId, "1");
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so the cache layer can rebuild HttpResult<List<GoodsGroupEntity>>.
        final Type type = new TypeToken<HttpResult<List<GoodsGroupEntity>>>() {
        }.getType();
        final Observable<HttpResult<List<GoodsGroupEntity>>> source = ApiClient.getApiService().recommendGoods(cityId, categoryId, "1");
        // subscribeWith returns the observer itself, so the cast needs ApiObserver to be a
        // Disposable. Registering it with addDisposable lets BasePresenter dispose of it together
        // with the others.
        Disposable disposable = (Disposable) CacheSource.<List<GoodsGroupEntity>>fetchWithCache(url, type, source).map(new GoodsResultMapper(url, 0)).subscribeWith(new ApiObserver<List<GoodsListEntity>>() {
            @Override
            public void onFailure(Throwable e) {
                handleError(e);
            }

            @Override
            public void onApiError(String code, String message) {
                if (context != null) {
                    UiHelper.showToast(context, message);
                }
            }

            @Override
            public void onSuccess(List<GoodsListEntity> entity) {
                if (view != null) {
                    // The mapped recommendation list is passed to view.showNearbyShops.
                    view.showNearbyShops(entity);
                }
            }
        });
        addDisposable(disposable);
    }

    /**
     * 显示商品服务说明
     */
    public void showServiceExplain() {
        // Nothing happens before a detail response has set goodsDetail.
        if (goodsDetail != null) {
            String explain = goodsDetail.getExplainStr();
            if (TextUtils.isEmpty(explain)) {
                UiHelper.showToast(context, "未能获取到服务参数");
                return;
            }
            // The view is dereferenced here without a null check, so this must only be called
            // while the screen is alive.
            view.showPrice(ListUtils.formatExplain(explain));
        }
    }

    /**
     * 用于添加到购物车
     *
     * @param selectedSupplierId 选中的店铺
     * @param needCount          需要添加到购物车的数量
     */
    public void addToCart(int goodsId, int selectedSupplierId, String goodsName, int needCount, String propertySkuId, String skuKey) {
        // userToken is passed as is, so it may be null here, unlike the detail requests, which
        // substitute an empty string. The last argument is 3 when mealType is 1193046 and 1
        // otherwise.
        ApiClient.getApiService().addMallCarSimple(userToken, goodsId, needCount, selectedSupplierId, goodsName, propertySkuId, skuKey,
                        mealType == 1193046 ? 3 : 1)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new Observer<HttpResult>() {
                    // The Disposable is not kept, so this request is not tracked by addDisposable.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        if (null != view && null != result) {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                UiHelper.showToast(context, result.getMsg());
                                // Success is judged only by the message containing "成功". The
                                // "refresh_shopping_cart" string is posted on the bus only in that
                                // case, while every non-empty message is still toasted.
                                if (result.getMsg().contains("成功")) {
                                    EventBus.getDefault().post("refresh_shopping_cart");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (context != null) {
                            // A network or stream error shows a fixed message instead of the
                            // server text.
                            UiHelper.showToast(context, "添加购物车失败!");
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * 处理收藏和取消收藏的事件
     */
    public void toggleCollect() {
        if (goodsDetail == null) {
            return;
        }
        int isCollect = goodsDetail.getIsCollect();
        int goodsCityId = goodsDetail.getCityId();
        int goodsId = goodsDetail.getGoodsId();
        int groupType;
        // Goods without set meals use groupType 2, and goods with any set meal use 1. This matches
        // the mealType split in loadGoodsDetail.
        if (ListUtils.isEmpty(goodsDetail.getMallGoodsSetMealVOS())) {
            groupType = 2;
        } else {
            groupType = 1;
        }

        // An isCollect of 1 sends the cancel request, and any other value sends the collect
        // request. goodsDetail.isCollect itself is not changed here, so the next toggle depends on
        // how the callbacks update it.
        if (1 == isCollect) {
            String strGoodsCityId = String.valueOf(goodsCityId);
            Disposable disposable = ApiClient.getApiService().overCollect(userToken, groupType, 0, goodsId, strGoodsCityId)
                    .compose(new IoSchedulerTransformer<>())
                    .subscribeWith(new CancelCollectCallback(GoodsDetailPresenter.this));
            addDisposable(disposable);
        } else {
            String strGoodsCityId = String.valueOf(goodsCityId);
            Disposable disposable = ApiClient.getApiService().collectGoods(userToken, groupType, 0, goodsId, strGoodsCityId)
                    .compose(new IoSchedulerTransformer<>())
                    .subscribeWith(new CollectCallback(GoodsDetailPresenter.this));
            addDisposable(disposable);
        }

    }

    /**
     * 请求定位，定位后加载周边门店
     */
    public void requestPermission() {
        // context must be an Activity. A failed cast or any exception from LocationHelper is only
        // printed, and then no location result arrives and no stores load.
        try {
            LocationHelper helper = new LocationHelper((Activity) context);
            // The listener receives the location result; loadNearbyStores is the static entry that
            // turns a position into the store request.
            helper.requestLocation(new GoodsDetailListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载周边店铺地图
     */
    public void showNearbyMap() {
        // nearbyStores is set only when NearbyStoreSubscriber receives a non-empty list, so this
        // check also covers a location that never arrived.
        if (ListUtils.isEmpty(nearbyStores)) {
            UiHelper.showToast(context, "未获取到周边门店列表！");
            return;
        }
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type. The raw type gets past the generic bound, so every element must actually be
        // Parcelable when the bundle is written.
        ArrayList temp = new ArrayList<>(nearbyStores);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("nrb_store_list", temp);
        NearbyMapFragment fragment = new NearbyMapFragment();
        fragment.setArguments(bundle);
        view.setMapFragment(fragment);
    }

    /**
     * 用于创建商品属性参数列表。
     */
    public void buildGoodsParams() {
        if (goodsDetail == null) {
            return;
        }

        // The list is built once and then reused. If propertyEntities was still null on the first
        // call, an empty list is cached and later calls show it empty even after properties load.
        if (goodsParams == null) {
            goodsParams = new ArrayList<>(5);
            // get parameters from server
            if (propertyEntities != null && propertyEntities.size() != 0) {
                for (PropertyEntity entity : propertyEntities) {
                    if (entity == null) {
                        continue;
                    }

                    String name = entity.getName();
                    String value = entity.getValue();

                    // Properties with an empty name or value are left out, so the list can hold
                    // fewer rows than the server sent.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                        continue;
                    }

                    GoodsParams param = new GoodsParams(name, value);
                    goodsParams.add(param);
                }
                // 用户类型为11时显示销售收益
                if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getType() == 11) {
                    GoodsParams params = new GoodsParams("销售收益", PriceFormat.formatMoney(goodsDetail.getBusinessCost()) + "%");
                    goodsParams.add(params);
                }
            }
        }
        // The view is updated on every call, including calls that reuse the cached list.
        if (view != null) {
            // 显示商品参数
            view.showParams(goodsParams);
        }
    }

    /**
     * 打开商品sku对话框
     */
    public void openSkuDialog(int columnNum) {
        if (goodsDetail == null) {
            return;
        }
        // mealType is whatever the latest loadGoodsDetail response set, or 0 if none has arrived
        // yet.
        view.showGoodsDetail(goodsDetail, mealType, columnNum);
    }

    /**
     * The request uses the presenter's goodsId and only the latitude and longitude of latLng. Its
     * subscriber writes nearbyStores and draws markers back on this presenter.
     */
    public static void loadNearbyStores(GoodsDetailPresenter goodsDetailPresenter, LatLng latLng, AMapLocation amapLocation) {
        ApiClient.getApiService().listStores(goodsDetailPresenter.goodsId, latLng.latitude, latLng.longitude).
                compose(new IoSchedulerTransformer<>())
                .subscribe(new NearbyStoreSubscriber(goodsDetailPresenter));
    }

    /**
     * This is the main load: its success path starts loadGoodsDetail and loadRecommendList, so
     * both run again on every refresh.
     */
    public void refreshGoodsDetail() {
        Observable<HttpResult<GoodsDetailInfoEntity>> observable = ApiClient.getApiService().getGoodsDetailV2(userToken == null ? "" : userToken, String.valueOf(goodsId));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<GoodsDetailInfoEntity>() {
            @Override
            public void onFailure(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onApiError(String code, String message) {
                if (view != null && context != null) {
                    // A null code falls back to a fixed retry message.
                    String showMsg = code == null ? "获取商品详情失败，请重试!" : code;
                    UiHelper.showToast(context, showMsg);
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(GoodsDetailInfoEntity entity) {
                if (view == null) {
                    return;
                }

                // goodsDetail is overwritten before the null check, so a null response clears the
                // previous detail and later actions become no-ops.
                goodsDetail = entity;

                if (entity == null) {
                    return;
                }
                cityName = entity.getCityName();
                // buildGoodsParams reads this list, but only on its first call, while goodsParams
                // is still null.
                propertyEntities = entity.getMallPropertyEntities();
                // This starts a second detail request, whose response later replaces goodsDetail
                // and sets mealType.
                loadGoodsDetail();
                view.showStoreName(entity.getDetailsStr());
                view.setCurrentPage(entity.getGroupType());

                // MarketCache must hold an Integer under "materials", because the cast value is
                // unboxed for the comparison.
                if (entity.getMainCategory() == (Integer) MarketCache.getInstance().readObject("materials")) {
                    view.showFavorite();
                }

                if (entity.getGoodsType() == 2) {
                    view.showShareDialog();
                }

                // A city id of 0 becomes "0", which makes loadRecommendList return at once.
                loadRecommendList(String.valueOf(entity.getCityId()), String.valueOf(entity.pCategoryId));

                List<String> images = entity.getImageList();

                // This must follow the cityName assignment above, because showGoodsInfo reads it
                // for the stock text.
                showGoodsInfo(GoodsDetailPresenter.this, entity);

                if (ListUtils.isNotEmpty(images)) {
                    view.showBanner(images);
                }

                if (view != null) {
                    view.hideLoading();
                }

            }
        });
    }

    /**
     * This must run before any request. A null bundle leaves goodsId at 0 and userToken null, and
     * a bundle without "goods_id" also gives 0.
     */
    public void readArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        userToken = UserDataHelper.currentUserId();
        goodsId = arguments.getInt("goods_id");
    }

    /**
     * Builds the header texts for the view. The property list may be null, but the entity itself
     * must not be.
     */
    static void showGoodsInfo(GoodsDetailPresenter presenter, GoodsDetailInfoEntity entity) {
        String setMealName = entity.getSetMealName();
        // When there is no set-meal name, the plain goods name is used as the title.
        if (TextUtils.isEmpty(setMealName)) {
            setMealName = entity.getName();
        }
        String subGoodsName = entity.getTitle();
        final String businessPrice = PriceFormat.formatMoney(entity.getSinglePrice());
        final String retailPrice = PriceFormat.formatMoney(entity.getOldPrice());
        final String internalPrice = PriceFormat.formatMoney(entity.getInternalPrice());
        Log.e("=========111=", entity.getPoint() + "----");
        final double stock = entity.getStock();
        final String cityName = presenter.cityName;
        String price;
        // Authenticated users (authentication 1) see the single price; all others, including no
        // user, see the old price. Example: a formatted price "12.50" with unit "箱" gives
        // "¥12.50/箱".
        if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
            price = String.format("¥%s", businessPrice) + "/" + entity.getUnit();
        } else {
            price = String.format("¥%s", retailPrice) + "/" + entity.getUnit();
        }
        Logger2.logError(price);
        // Example: the stock count formatted as "30" with the city name "上海" gives "（库存30件 上海）".
        String stockText = String.format("（库存%s件 %s）", NumberFormatter.format(stock), cityName);
        String goodsCode = "";
        // The property list may be null, but its elements must be non-null here. goodsCode stays
        // empty when no property is named "商品编码", and the first match wins.
        List<PropertyEntity> mallPropertyEntities = entity.getMallPropertyEntities();
        for (int i = 0; mallPropertyEntities != null && i < mallPropertyEntities.size(); i++) {
            PropertyEntity tempEntity = mallPropertyEntities.get(i);
            final String name = tempEntity.getName();
            if ("商品编码".equals(name)) {
                goodsCode = tempEntity.getValue();
                break;
            }
        }

        if (presenter.view != null) {
            presenter.view.showStoreInfo(setMealName, subGoodsName, price, stockText, entity.getThumbnail(), goodsCode, 0, entity.getPoint());
        }
    }

    /**
     * 用于在地图上显示店铺信息
     */
    static void showStoreMarkers(GoodsDetailPresenter goodsDetailPresenter, List<StoreListEntity> entities) {
        // A null or empty list leaves the map untouched.
        if (ListUtils.isNotEmpty(entities)) {
            List<LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < entities.size(); i++) {
                LatLng latLng = new LatLng(entities.get(i).getLatitude(), entities.get(i).getLongitude());
                StoreListEntity entity = entities.get(i);
                try {
                    MarkerOptions options;
                    // The icon is decoded again for each store. An exception while building or
                    // adding one marker is printed and skips only that marker; its position is
                    // still added to the bounds below.
                    options = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(goodsDetailPresenter.context.getResources(), R.mipmap.ic_dingwei)))
                            .position(new LatLng(latLng.latitude, latLng.longitude))
                            .zIndex(5)
                            .draggable(true);
                    if (goodsDetailPresenter.view != null) {
                        Marker marker = goodsDetailPresenter.view.addMarker(options.title(entity.getName()));
                        marker.setObject(entity);
                        // Only the first store's info window is opened, so the map starts with one
                        // visible label.
                        if (i == 0) {
                            marker.showInfoWindow();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                latLngs.add(latLng);
            }
            // The bounds cover every store position, and the camera is fitted to them with a 50
            // pixel margin.
            if (latLngs.size() > 0) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (int i = 0; i < latLngs.size(); i++) {
                    builder.include(latLngs.get(i));
                }
                LatLngBounds bounds = builder.build();
                int padding = 50;
                if (goodsDetailPresenter.view != null) {
                    goodsDetailPresenter.view.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                }
            }
        }
    }

    /**
     * Adds up the price of every SKU entry instead of picking one. Users with authentication 0 add
     * supply prices, users of type 13, 14 or 9 add internal prices, and everyone else, including
     * no user, adds supply prices.
     */
    static void updateSkuPrice(GoodsDetailPresenter presenter, GoodsDetailInfoEntity goodsDetail) {
        double price = 0;
        Logger2.logError(GsonHolder.getGson().toJson(goodsDetail));
        AttrValueSkuEntity attrValueSkuEntity = goodsDetail.getMallAttributeKeySkuEntity();
        if (null != attrValueSkuEntity) {
            List<AttrValueSkuEntity> attrValueSkuEntities = attrValueSkuEntity.getMallAttributeValueSkuEntities();
            if (null != attrValueSkuEntities) {
                for (int i = 0; i < attrValueSkuEntities.size(); i++) {
                    AttrValueSkuEntity valueSkuEntity = attrValueSkuEntities.get(i);
                    if (null != valueSkuEntity) {
                        GoodsSkuEntity goodsSkuEntity = valueSkuEntity.getMallGoodsSkuEntity();
                        if (null != goodsSkuEntity) {
                            if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                // Example: two SKUs with supply prices 10 and 15 give 25.0, shown
                                // as "25.0/箱"; with no SKU entries the text is "0.0/" plus the
                                // unit.
                                price += goodsSkuEntity.getSupplyPrice();
                                Logger2.logError(price + "hhhhhh");
                            } else if (UserDataHelper.getCurrentUser() != null && (UserDataHelper.getCurrentUser().getType() == 13
                                    || UserDataHelper.getCurrentUser().getType() == 14
                                    || UserDataHelper.getCurrentUser().getType() == 9)) {
                                price += goodsSkuEntity.getInternalPrice();
                                Logger2.logError(price + "hhhhhh2");
                            } else {
                                price += goodsSkuEntity.getSupplyPrice();
                                Logger2.logError(price + "hhhhhh3");
                            }
                        }
                    }
                }
            }
        }
        if (null != presenter.view) {
            presenter.view.showGoodsInfo(price + "/" + goodsDetail.getUnit(), goodsDetail);
        }
    }
}
