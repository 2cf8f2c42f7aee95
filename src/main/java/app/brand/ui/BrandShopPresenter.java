/*
 * Presenter for a brand-shop screen. Each public method starts one request through ApiClient's
 * service, subscribes an ApiObserver, and forwards the outcome to the BrandShopView held in the
 * inherited view field. Recommend, classify and small-classify requests go through
 * CacheSource.fetchWithCache, using a string key built from their arguments, and the same key is
 * handed to the observer. The other requests compose IoSchedulerTransformer onto the service call
 * directly. Every view call is guarded by a null check on view, and five of the six subscriptions
 * are passed to addDisposable.
 */
package app.brand.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.media.TextHelpers;

import app.cache.CacheSource;
import app.net.ApiClient;
import app.net.ApiObserver;
import com.google.gson.reflect.TypeToken;
import app.toast.Logger2;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Inherits the view field and addDisposable from BasePresenter; both are used in the methods below
 * without being declared here.
 */
public class BrandShopPresenter extends BasePresenter<BrandShopView> {

    public BrandShopPresenter(Context ctx, BrandShopView view) {
        super(ctx, view);
    }

    /**
     * Reports one popularity hit for shopId. Each outcome is only logged, so the view is never
     * told whether it worked.
     */
    public void addPopularity(int shopId){
        Disposable d= ApiClient.getApiService().addBrandPopularity(shopId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable t) {
                        // getStackTraceString turns the throwable into one string, so the whole
                        // trace lands in a single warning entry.
                        Logger2.logWarn("品牌馆人气加1失败>>>"+android.util.Log.getStackTraceString(t));
                    }

                    @Override
                    public void onApiError(String errmsg, String errcode) {
                        TextHelpers.log("品牌馆人气加1失败>>>", errmsg);
                    }

                    @Override
                    public void onSuccess(Object data) {

                    }

                    // Success is logged from here, because onSuccess above is left empty.
                    @Override
                    public void onDataReceived(Object data, boolean fromCache) {
                        Logger2.logError("品牌馆人气加1成功...");
                    }
                });
        addDisposable(d);
    }
    /**
     * Loads page 1 of the recommended shops for a city, passing "1" as the fourth argument and
     * null for classification and keyword. latitude and longitude go into the request but not into
     * the cache key, so calls for the same city at different positions share one cache entry.
     */
    public void loadRecommendList(int cityId,double latitude,double longitude){
        // For cityId 12 the key is getBrandRecommendList?cityId=12, and the observer below is
        // given the same key.
        final String cacheKey=String.format("getBrandRecommendList?cityId=%1$s",cityId);
        // The anonymous TypeToken keeps the full generic type, which erasure would otherwise
        // lose.
        Disposable d= CacheSource.<MultiPageEntity<BrandShopEntity>>fetchWithCache(
                cacheKey,
                new TypeToken<HttpResult<MultiPageEntity<BrandShopEntity>>>(){}.getType(),
                ApiClient.getApiService().getBrandShopList(cityId,latitude,longitude,"1",null,null,1))
                .subscribeWith(new ApiObserver<MultiPageEntity<BrandShopEntity>>(true,cacheKey) {
                    @Override
                    public void onFailure(Throwable t) {

                    }

                    @Override public void onApiError(String errmsg, String errcode) {
                        if(view!=null){
                            view.showRecommendError(errmsg);
                        }
                    }

                    @Override public void onSuccess(MultiPageEntity<BrandShopEntity> data) {
                    }

                    // A null payload is turned into an API error with the message "data is empty",
                    // so the view shows its recommend error instead of an empty list. Otherwise
                    // only the page's list is passed on, without its paging fields.
                    @Override public void onDataReceived(MultiPageEntity<BrandShopEntity> data,boolean fromCache) {
                        if(data==null){
                            onApiError("data is empty","");
                        }else{
                            if(view!=null){
                                view.showRecommendList(data.getList());
                            }
                        }

                    }
                });
        addDisposable(d);
    }

    /**
     * Calls the same getBrandClassify endpoint as loadSmallClassify but under a different key
     * prefix. For parentId 3 the entries getBrandClassify?classifyId=3 and
     * getBrandSmallClassify?classifyId=3 are therefore cached separately.
     */
    public void loadClassify(int parentId) {
        final String cacheKey=String.format("getBrandClassify?classifyId=%1$s",parentId);
        Disposable d= CacheSource.<List<ClassifyListEntity>>fetchWithCache(
                cacheKey,
                new TypeToken<HttpResult<List<ClassifyListEntity>>>(){}.getType(),
                ApiClient.getApiService().getBrandClassify(parentId,null))
                .subscribeWith(new ApiObserver<List<ClassifyListEntity>>(true,cacheKey) {
                    @Override
                    public void onFailure(Throwable t) {
                        Logger2.logWarn("获取品牌馆Classify失败>>>"+android.util.Log.getStackTraceString(t));

                    }

                    @Override public void onApiError(String errmsg, String errcode) {
                        if(view!=null){
                            view.showClassifyError(errmsg);
                        }
                    }

                    @Override public void onSuccess(List<ClassifyListEntity> data) {
                    }

                    // Unlike the recommend path, a null list is not turned into an error; it
                    // reaches showClassifyList as is.
                    @Override public void onDataReceived(List<ClassifyListEntity> data,boolean fromCache) {
                        if(view!=null){
                            view.showClassifyList(data);
                        }
                    }
                });
        addDisposable(d);
    }

    /**
     * Takes the position from the application singleton's latitude and longitude fields at call
     * time rather than from parameters. No cache key is built for this request.
     */
    public void loadNearbyShops(int parentId) {
        double lat=HMApplication.getInstance().latitude;
        double lng=HMApplication.getInstance().longitude;
        Disposable d=ApiClient.getApiService().getNearbyBrandShop(parentId,lat,lng)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<BrandShopEntity>() {
                    @Override
                    public void onFailure(Throwable t) {

                    }

                    @Override public void onApiError(String errmsg, String errcode) {
                        if(view!=null){
                            view.showNearbyError(errmsg);
                        }
                    }

                    @Override public void onSuccess(BrandShopEntity data) {
                    }

                    @Override
                    public void onDataReceived(BrandShopEntity data,boolean fromCache) {
                        // Same null rule as the recommend list: an empty payload shows the nearby
                        // error with "data is empty".
                        if(data==null){
                            onApiError("data is empty","");
                        } else if(view!=null){
                            view.showNearbyShops(data);
                        }
                    }
                });
        addDisposable(d);
    }

    /**
     * Same flow as loadClassify with its own key prefix; results go to showSmallClassify and
     * errors go to showSmallClassifyError.
     */
    public void loadSmallClassify(int parentId){
        final String cacheKey=String.format("getBrandSmallClassify?classifyId=%1$s",parentId);
        Disposable d= CacheSource.<List<ClassifyListEntity>>fetchWithCache(
                cacheKey,
                new TypeToken<HttpResult<List<ClassifyListEntity>>>(){}.getType(),
                ApiClient.getApiService().getBrandClassify(parentId,null))
                .subscribeWith(new ApiObserver<List<ClassifyListEntity>>(true,cacheKey) {
                    @Override
                    public void onFailure(Throwable t) {
                        Logger2.logWarn("获取品牌馆smallClassify失败>>>"+android.util.Log.getStackTraceString(t));
                    }

                    @Override public void onApiError(String errmsg, String errcode) {
                        if(view!=null){
                            view.showSmallClassifyError(errmsg);
                        }

                    }

                    @Override public void onSuccess(List<ClassifyListEntity> data) {
                    }

                    @Override
                    public void onDataReceived(List<ClassifyListEntity> data,boolean fromCache) {
                        if(view!=null){
                            view.showSmallClassify(data);
                        }
                    }
                });
        addDisposable(d);

    }
    /**
     * Loads one page of the shop list, filtered by classifyId and keyword. The fourth argument is
     * an empty string here, where loadRecommendList passes "1".
     */
    @SuppressLint("CheckResult")
    public void loadShopList(int cityId,double latitude,double longitude,
                             String classifyId,String keyword,int page) {
        ApiClient.getApiService().getBrandShopList(cityId,latitude,longitude,"",classifyId,keyword,page)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<BrandShopEntity>>(){
                    @Override
                    public void onFailure(Throwable t) {
                        // Transport failures are only printed, and the view gets no error call for
                        // them.
                        t.printStackTrace();

                    }

                    @Override public void onApiError(String errmsg, String errcode) {
                        if(view!=null){
                            view.showShopListError(errmsg);
                        }

                    }

                    // This request is handled in onSuccess rather than onDataReceived, and page is
                    // the enclosing method's parameter captured by the anonymous class.
                    @Override public void onSuccess(MultiPageEntity<BrandShopEntity> data) {
                        if(data==null){
                            onApiError("data is empty","");
                        }else{
                            // When the server marks this as the last page and the requested page
                            // lies beyond it, the list is cleared but the entity is still shown.
                            // With lastPage 3, page 4 reaches showShopList with a null list, while
                            // page 3 keeps its items.
                            if( data.isIsLastPage()) {
                                if (page > data.getLastPage()){
                                    //只是想控制不要超过页数
                                    data.setList(null);
                                }
                            }
                            if(view!=null){
                                view.showShopList(data);
                            }
                        }
                    }

                });
    }
}
