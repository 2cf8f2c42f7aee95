/*
 * Presenter for the goods screens that turns user actions into API calls and passes each result to
 * the attached GoodsView. A request is built, given threading through IoSchedulerTransformer or
 * explicit schedulers, and subscribed with an observer whose callbacks check the view for null
 * before using it. Most subscriptions are registered through addDisposable or trackDisposable.
 * List loaders go through CacheSource.fetchWithCache with a string key and a Gson type, so cached
 * and network results reach the same handlers. Nearby stores flow from loadNearbyStores to
 * NearbyStoreObserver, which saves them in nearbyStores and calls showNearbyMarkers; openNearbyMap
 * later reads that list.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import util.ListUtils;
import com.google.gson.reflect.TypeToken;
import app.cache.CacheSource;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.LocationHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.garretro.hm.hmyouzhu.http.LoginException;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class GoodsPresenter extends BasePresenter<GoodsView> {
    /**
     * Goods id sent with the nearby-store request in loadNearbyStores; it stays 0 until
     * restoreState reads it from a bundle.
     */
    private int goodsId;

    public GoodsPresenter(Context context, GoodsView view) {
        super(context, view);
    }

    /**
     * Sends the goods to collectGoods. A server error message goes to showStock, success goes to
     * showLoadingState, and other failures go to handleError; the Disposable is kept with
     * addDisposable.
     */
    public void addToCart(String goodsId, int specId, int type, int quantity, String skuId) {
        Disposable disposable = ApiClient.getApiService().collectGoods(
                goodsId, specId, type, quantity, skuId
        ).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    // Network or parsing failures go to the shared handleError, separate from
                    // server-reported errors in onApiError.
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String errorMsg, String code) {
                        if (view != null) {
                            view.showStock(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view != null) {
                            view.showLoadingState();
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Same flow as addToCart but against overCollect: API errors are shown with showCoupon and
     * success triggers showRefreshComplete.
     */
    public void updateCart(String goodsId, int specId, int type, int quantity, String skuId) {
        Disposable disposable = ApiClient.getApiService().overCollect(
                goodsId, specId, type, quantity, skuId
        ).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String errorMsg, String code) {
                        if (view != null) {
                            view.showCoupon(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view != null) {
                            view.showRefreshComplete();
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Adds goods with a chosen specification plus the caller's coordinates and cartFrom; API
     * errors go to showStoreName and success to showNoMore.
     */
    public void addCartWithSpec(String goodsId, int specificationId, int type, int quantity, String skuId, String lat, String lng, int cartFrom) {
        Disposable disposable = ApiClient.getApiService().addCartWithSpec(
                goodsId, specificationId, type, quantity, skuId, lat, lng, cartFrom
        ).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String errorMsg, String code) {
                        if (view != null) {
                            view.showStoreName(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view != null) {
                            view.showNoMore();
                        }
                        // Posted even when the view is already null, so any EventBus subscriber
                        // for the string refresh_shopping_cart can reload the cart.
                        EventBus.getDefault().post("refresh_shopping_cart");
                    }
                });
        addDisposable(disposable);
    }

    public void loadFreight(int freightTemplateId) {
        // A template id of 0 sends no request, and the view then gets no freight callback at all.
        if (freightTemplateId != 0) {
            // Subscribing with an observer returns no Disposable, so the subscription is captured
            // through doOnSubscribe(trackDisposable()) instead.
            ApiClient.getApiService().getAgencyInfo(freightTemplateId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(trackDisposable())
                    .subscribe(new ApiSubscriber() {
                        @Override
                        public void onSuccess(Object data) {
                            // The raw ApiSubscriber hands back the whole HttpResult, so the
                            // payload is cast and unwrapped with getData; only a non-null result
                            // reaches showFreight.
                            if (data != null) {

                                FreightEntity freightEntity = ((HttpResult<FreightEntity>) data).getData();

                                if (view != null) {
                                    view.showFreight(freightEntity);
                                }
                            }


                        }
                    });
        }
    }

    /**
     * Adapts addDisposable to a doOnSubscribe hook, for chains whose subscription result is not
     * stored, as in loadFreight and loadStoreList.
     */
    private Consumer<Disposable> trackDisposable() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                addDisposable(d);
            }
        };
    }

    public void loadGoodsGroup(String token, int userId) {
        Disposable disposable = ApiClient.getApiService().getGoodsGroup(token, userId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<GoodsGroupEntity>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String errorMsg, String code) {
                        if (view != null) {
                            view.showAddress(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(GoodsGroupEntity data) {
                        // A null body is turned into an API error with code -1, so the view sees
                        // it through showAddress like any server message.
                        if (data == null) {
                            onApiError("data is empty", "-1");
                        } else {
                            if (view != null) {
                                view.showGroup(data);
                            }

                        }
                    }
                });
        addDisposable(disposable);
    }

    public void loadGoodsList(String token, String city, int pageNO, String order, String seller) {
        // The key embeds all five arguments, including the page, so each page and filter
        // combination has its own cache entry. Within it, token is stored under categoryId, order
        // under searchKey and seller under sort.
        String key = String.format("getGoodsList?categoryId=%1$s&cityId=%2$s&pageNO=%3$s&searchKey=%4$s&sort=%5$s", token, city, pageNO, order, seller);
        Logger2.logWarn("商品列表：" + key);

        // Gson needs the full generic type to rebuild a cached HttpResult, and the anonymous
        // TypeToken subclass captures it.
        Type type = new TypeToken<HttpResult<MultiPageEntity<GoodsListEntity>>>() {
        }.getType();
        // The page size is fixed at 10 items.
        Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> network = ApiClient.getApiService().getGoodsList(token, pageNO, 10, city, order, seller);
        Disposable disposable =
                CacheSource.<MultiPageEntity<GoodsListEntity>>fetchWithCache(key, type, network)
                        .subscribeWith(new ApiObserver<MultiPageEntity<GoodsListEntity>>(pageNO == 1, key) {
                            @Override
                            public void onFailure(Throwable e) {
                                Log.e("====", "failure");
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String errorMsg, String code) {
                                Log.e("====", "error" + errorMsg);
                                if (view != null) {
                                    view.showCity(errorMsg);
                                }
                            }

                            @Override
                            public void onDataReceived(MultiPageEntity<GoodsListEntity> data, boolean cache) {
                                Log.e("====", "success");
                                if (data != null) {
                                    data.setCache(cache);
                                }
                                onSuccess(data);
                            }


                            @Override
                            public void onSuccess(MultiPageEntity<GoodsListEntity> data) {
                                if (data == null) {
                                    onApiError("data is empty", "-1");
                                } else {
                                    // When the server reports the last page and the request went
                                    // past it, the list is dropped but the page object is still
                                    // shown. For example, lastPage 3 with pageNO 4 gives a null
                                    // list, while pageNO 3 keeps its items.
                                    if (data.isIsLastPage() && pageNO > data.getLastPage()) {
                                        data.setList(null);
                                    }
                                    if (view != null) {
                                        view.showPagedGoods(data);
                                    }

                                }
                            }


                        });
        addDisposable(disposable);
    }

    /**
     * Same flow as loadGoodsList, with a distance filter added; discount picks the endpoint, true
     * calling listGoodsByCategory and false calling listMallGoodsPCategory.
     */
    public void loadGoodsListPaged(String token, String city, int pageNO, String order, String seller, int distance, boolean discount) {
        // distance and discount are part of this key, so discount and normal lists with the same
        // other arguments use separate cache entries.
        String key = String.format("getGoodsList?categoryId=%1$s&cityId=%2$s&pageNO=%3$s&searchKey=%4$s&sort=%5$s&distance=%6$s&discount=%7$s", token, city, pageNO, order, seller, distance, discount);
        Logger2.logWarn("商品列表：" + key);

        Type type = new TypeToken<HttpResult<MultiPageEntity<GoodsListEntity>>>() {
        }.getType();
        Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> network = discount ?
                ApiClient.getApiService().listGoodsByCategory(token, pageNO, 10, city, order, seller, distance)
                : ApiClient.getApiService().listMallGoodsPCategory(token, pageNO, 10, city, order, seller, distance);
        Disposable disposable =
                CacheSource.<MultiPageEntity<GoodsListEntity>>fetchWithCache(key, type, network)
                        .subscribeWith(new ApiObserver<MultiPageEntity<GoodsListEntity>>(pageNO == 1, key) {
                            @Override
                            public void onFailure(Throwable e) {
                                Log.e("====", "failure");
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String errorMsg, String code) {
                                Log.e("====", "error" + errorMsg);
                                if (view != null) {
                                    view.showCity(errorMsg);
                                }
                            }

                            @Override
                            public void onDataReceived(MultiPageEntity<GoodsListEntity> data, boolean cache) {
                                Log.e("====", "success");
                                if (data != null) {
                                    data.setCache(cache);
                                }
                                onSuccess(data);
                            }


                            @Override
                            public void onSuccess(MultiPageEntity<GoodsListEntity> data) {
                                if (data == null) {
                                    onApiError("data is empty", "-1");
                                } else {
                                    // Same past-last-page rule as loadGoodsList: a request beyond
                                    // lastPage shows the page with a null list.
                                    if (data.isIsLastPage() && pageNO > data.getLastPage()) {
                                        data.setList(null);
                                    }
                                    if (view != null) {
                                        view.showPagedGoods(data);
                                    }

                                }
                            }


                        });
        addDisposable(disposable);
    }

    public void loadRecommendList(String city, String token) {
        String key = String.format("getGoodsRecommendList?cityId=%1$s", city);

        Type type = new TypeToken<HttpResult<List<GoodsGroupEntity>>>() {
        }.getType();
        Observable<HttpResult<List<GoodsGroupEntity>>> network = ApiClient.getApiService().getGoodsRecommendList(city, token, "1");
        Disposable disposable = (Disposable)
                CacheSource.<List<GoodsGroupEntity>>fetchWithCache(key, type, network)
                        .map(new GoodsListMapper(key))
                        .subscribeWith(new ApiObserver<List<GoodsListEntity>>() {
                            @Override
                            public void onFailure(Throwable e) {
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String errorMsg, String code) {
                                if (view != null) {
                                    view.showPrice(errorMsg);
                                }
                            }

                            @Override
                            public void onSuccess(List<GoodsListEntity> data) {
                                if (view != null) {
                                    view.showGoodsList(data);
                                }
                            }


                        });
        addDisposable(disposable);
    }

    public void requestLocation() {
        // The cast requires this presenter to have been built with an Activity context; any other
        // Context throws ClassCastException here.
        LocationHelper locationHelper = new LocationHelper((Activity) context);
        locationHelper.requestLocation(new GoodsListener(this, 3));
    }

    /**
     * Last non-empty nearby-store list, written by NearbyStoreObserver and read by openNearbyMap;
     * it is null until the first non-empty response.
     */
    List<StoreListEntity> nearbyStores;

    public void openNearbyMap() {
        // Null and empty both lead to the toast, so the map opens only after stores have loaded.
        if (ListUtils.isEmpty(nearbyStores)) {
            UiHelper.showToast(context, "未获取到周边门店列表！");
        } else {
            // putParcelableArrayList takes an ArrayList, so the stored List is copied into one and
            // passed to the fragment under the key nrb_store_list.
            ArrayList<StoreListEntity> storeList = new ArrayList<>(nearbyStores);

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("nrb_store_list", storeList);

            NearbyMapFragment nearbyMapFragment = new NearbyMapFragment();
            nearbyMapFragment.setArguments(bundle);

            if (view != null) {
                view.showMapFragment(nearbyMapFragment);
            }
        }
    }

    public void loadStoreList(int storeID, boolean isShowLabel, String city, boolean isAutoRefresh) {

        // A GoodsClassifyFragment view starts its countdown instead of the loading indicator.
        // Other views get showLoading, which is called without a null check, so a view must be
        // attached here.
        if (view instanceof GoodsClassifyFragment) {
            ((GoodsClassifyFragment) view).startCountdown();
        } else {
            view.showLoading();
        }
        ApiClient.getApiService().getClassifyList(storeID, city)
                .compose(new IoSchedulerTransformer<>())
                .doOnSubscribe(trackDisposable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        HttpResult<List<ClassifyListEntity>> httpResult = (HttpResult<List<ClassifyListEntity>>) data;
                        if (view != null) {
                            // isShowLabel is passed as the view's isRefresh argument and
                            // isAutoRefresh as canLoadMore.
                            view.showClassify(httpResult.getData(), isShowLabel, isAutoRefresh);
                        }
                    }

                    @Override
                    public boolean onLoginError(LoginException e) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        return true;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base class's error handling runs first; then the loading indicator
                        // is hidden and the error is passed to handleError. A login error hides
                        // loading too but skips handleError.
                        super.onError(throwable);
                        if (view != null) {
                            view.hideLoading();
                        }
                        handleError(throwable);
                    }

                });
    }

    public void loadGoodsGroupList(int groupID, String key, String orderBy, int pageNo) {
        String cacheKey = String.format("getGoodsGroupList?groupType=%1$s&cityId=%2$s&isNew=%3$s", groupID, key, orderBy);

        Type type = new TypeToken<HttpResult<MultiPageEntity<GoodsGroupEntity>>>() {
        }.getType();
        Observable<HttpResult<MultiPageEntity<GoodsGroupEntity>>> network = ApiClient.getApiService().getGoodsGroupList(groupID, key, orderBy, pageNo);
        Disposable disposable = (Disposable)
                CacheSource.<MultiPageEntity<GoodsGroupEntity>>fetchWithCache(cacheKey, type, network)
                        .map(new GoodsResultMapper(cacheKey, 1))
                        .subscribeWith(new ApiObserver<MultiPageEntity<GoodsGroupEntity>>(pageNo == 1, cacheKey) {
                            @Override
                            public void onFailure(Throwable e) {
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String errorMsg, String code) {
                                if (view != null) {
                                    view.showCity(errorMsg);
                                }
                            }

                            @Override
                            public void onDataReceived(MultiPageEntity<GoodsGroupEntity> data, boolean cache) {
                                if (data != null) {
                                    data.setCache(cache);
                                }
                                onSuccess(data);
                            }

                            @Override
                            public void onSuccess(MultiPageEntity<GoodsGroupEntity> data) {
                                if (data == null) {
                                    onApiError("data is empty", "-1");
                                } else {
                                    // Same past-last-page rule as the other list loaders.
                                    if (data.isIsLastPage() && pageNo > data.getLastPage()) {
                                        data.setList(null);
                                    }
                                    if (view != null) {
                                        // The raw cast lets a page of GoodsGroupEntity go through
                                        // showPagedGoods, whose parameter is typed for
                                        // GoodsListEntity pages.
                                        view.showPagedGoods((MultiPageEntity) data);
                                    }

                                }
                            }
                        });
        addDisposable(disposable);
    }

    public void restoreState(Bundle data) {
        // A null bundle leaves goodsId as it was; a bundle without goods_id sets it to 0, the
        // default of getInt.
        if (data == null) {
            return;
        }
        goodsId = data.getInt("goods_id");
    }


    public void loadGoodsDetail(String token,int goodsID) {
        Disposable disposable = ApiClient.getApiService().getGoodsInfo(token, goodsID)
                .map(GoodsDetailMapper.INSTANCE)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<GoodsGroupEntity>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String errorMsg, String code) {
                        if (view != null) {
                            view.showAddress(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(GoodsGroupEntity data) {
                        // A null detail is reported through showAddress with code -1, the same way
                        // loadGoodsGroup reports it.
                        if (data == null) {
                            onApiError("data is empty", "-1");
                        } else {
                            if (view != null) {
                                view.showGroup(data);
                            }

                        }
                    }
                });
        addDisposable(disposable);
    }

    public static void loadNearbyStores(final GoodsPresenter presenter, LatLng latLng, AMapLocation aml) {

        // The request combines the goodsId saved by restoreState with the given coordinates;
        // NearbyStoreObserver handles the response, and this subscription is not passed to
        // addDisposable.
        ApiClient.getApiService().getNearbyStores(
                presenter.goodsId,
                latLng.latitude,
                latLng.longitude
        ).compose(new IoSchedulerTransformer<>())
                .subscribe(new NearbyStoreObserver(presenter));
    }

    // Adds one marker per store and fits the camera to all of them.
    static void showNearbyMarkers(GoodsPresenter presenter, List<StoreListEntity> storeList) {

        // A null or empty list returns before any marker or camera change, so markers already on
        // the map stay.
        if (!ListUtils.isNotEmpty(storeList)) {
            return;
        }

        ArrayList<LatLng> latLngList = new ArrayList<>();

        // Each store gets a marker at its own coordinates, titled with its name and carrying the
        // store object through setObject.
        for (int i = 0; i < storeList.size(); i++) {
            LatLng target = new LatLng(
                    storeList.get(i).getLatitude(),
                    storeList.get(i).getLongitude()
            );
            StoreListEntity store = storeList.get(i);

            // The pin bitmap is decoded from resources again for every store.
            MarkerOptions markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(presenter.context.getResources(), R.mipmap.ic_dingwei)
                    ))
                    .position(new LatLng(target.latitude, target.longitude))
                    .zIndex(5)
                    .draggable(true);
            // Without a view no markers are added, but each store's coordinates are still
            // collected for the bounds.
            if (presenter.view != null) {
                Marker marker = presenter.view.addMarker(markerOption.title(store.getName()));
                marker.setObject(store);

                // Only the first store's marker opens its info window.
                if (i == 0) {
                    marker.showInfoWindow();

                }
            }

            latLngList.add(target);


        }

        if (latLngList.size() > 0) {
            // The bounds span every collected point. For example, stores at (30.0, 120.0) and
            // (30.2, 120.3) give a box from (30.0, 120.0) to (30.2, 120.3), which the camera fits
            // with 50 pixels of padding.
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            for (int i = 0; i < latLngList.size(); i++) {
                boundsBuilder.include(latLngList.get(i));
            }
            LatLngBounds latLngBounds = boundsBuilder.build();
            if (presenter.view != null) {
                presenter.view.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(latLngBounds, 50)
                );
            }
        }
    }

}
