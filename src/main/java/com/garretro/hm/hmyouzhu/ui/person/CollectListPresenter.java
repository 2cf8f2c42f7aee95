/*
 * Drives the collected-items screen: it loads pages of collected entries through a cache-backed
 * request, removes a single collection by id, and reports each outcome to the CollectView. Both
 * network calls register their subscription with addDisposable so the base presenter owns it, and
 * transport failures go to the shared handleError.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.content.Context;

import app.cache.CacheSource;
import com.google.gson.reflect.TypeToken;
import app.net.ApiClient;
import app.net.ApiObserver;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.CollectListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

public class CollectListPresenter extends BasePresenter<CollectView> {

    public CollectListPresenter(Context mContext, CollectView view) {
        super(mContext, view);
    }

    /**
     * Passes the entry straight to the view; no request is made and nothing is stored here.
     */
    public void saveCollectList(CollectListEntity collectListEntity) {
        view.showCollectItem(collectListEntity);
    }

    /**
     * 取消收藏
     */
    public void removeCollect(String mainId) {
        // On success the view only learns that the cancel worked, so it must drop or reload the
        // entry itself.
        addDisposable(ApiClient.getApiService().removeCollect(mainId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        view.showLoadError(code);
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        view.onCancelCollectSuccess();
                    }
                })
        );
    }

    public void loadCollectList(String userId, String cityId, final int pageNo) {
        // The key is built from all three arguments, so each user, city and page combination gets
        // its own cache entry and pages do not overwrite each other.
        final String cacheKey = String.format("getCollectList?userId=%1$s&cityId=%3$s&pageNO=%2$s",
                userId, cityId, pageNo);

        // fetchWithCache gets both the key and the live request, so data can arrive from the cache
        // and from the network; onDataReceived below tells the two apart.
        addDisposable(CacheSource.fetchWithCache(cacheKey,
                new TypeToken<HttpResult<MultiPageEntity<CollectListEntity>>>() {
                }.getType(),
                ApiClient.getApiService().getCollectList(userId, cityId, pageNo))
                .subscribeWith(new ApiObserver<MultiPageEntity<CollectListEntity>>(pageNo == 1, cacheKey) {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        view.showToast(code);
                    }

                    @Override
                    public void onSuccess(MultiPageEntity<CollectListEntity> multiPageEntity) {
                        if (multiPageEntity == null) {
                            view.showToast("data is empty");
                        } else {
                            // A page past the last one is sent to the view with a null list. For
                            // example, lastPage 3 and pageNo 4 yields an empty page instead of
                            // repeating old entries.
                            if (multiPageEntity.isIsLastPage() && pageNo > multiPageEntity.getLastPage()) {
                                multiPageEntity.setList(null);
                            }

                            view.showCollectPage(multiPageEntity);
                        }
                    }

                    @Override
                    public void onDataReceived(MultiPageEntity<CollectListEntity> multiPageEntity, boolean isFromCache) {
                        // The cache flag is set on the entity before onSuccess so the view can
                        // tell cached data from fresh data. A null result skips this step and ends
                        // in the empty-data toast.
                        if (multiPageEntity != null) {
                            multiPageEntity.setCache(isFromCache);
                        }
                        onSuccess(multiPageEntity);
                    }
                }));
    }
}
