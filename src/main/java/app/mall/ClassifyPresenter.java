/*
 * Loads the classification tree for one goods group through CacheSource.fetchWithCache, which
 * receives a cache key, the Gson type of the wrapped response and the live getShoppingClassify
 * request. Results reach ClassifyView through onDataReceived, together with a flag saying whether
 * they came from the cache. API errors go to showClassifyError and transport failures to the
 * inherited handleError.
 */
package app.mall;

import android.content.Context;

import app.cache.CacheSource;
import app.net.ApiClient;
import app.net.ApiObserver;
import com.google.gson.reflect.TypeToken;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.util.List;

/**
 * @Description: 分类树
 */
public class ClassifyPresenter extends BasePresenter<ClassifyView> {

    public ClassifyPresenter(Context mContext, ClassifyView mRootView) {
        super(mContext, mRootView);
    }

    /**
     * 加载分类树数据
     */
    public void loadClassify(int goodsGroupId) {
        // The key embeds the group id, so each group is cached separately: goodsGroupId 42 gives
        // "getShoppingClassify?classifyId=42". The same key is also handed to the ApiObserver.
        String cacheKey = String.format("getShoppingClassify?classifyId=%1$s", goodsGroupId);
        // The anonymous TypeToken subclass captures the full generic type, which a plain Class
        // object cannot express because of type erasure.
        addDisposable(CacheSource.fetchWithCache(cacheKey, new TypeToken<HttpResult<List<ClassifyListEntity>>>() {
                }.getType(),
                ApiClient.getApiService().getShoppingClassify(
                 goodsGroupId,
                 null))
                .subscribeWith(new ApiObserver<List<ClassifyListEntity>>(true, cacheKey) {

                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String errorCode, String message) {
                        view.showClassifyError(errorCode);
                    }

                    // Left empty; the list arrives through onDataReceived along with its
                    // fromCache flag.
                    @Override
                    public void onSuccess(List<ClassifyListEntity> data) {
                    }

                    @Override
                    public void onDataReceived(List<ClassifyListEntity> data, boolean fromCache) {
                        view.showClassifyList(data, fromCache);
                    }
                }));
    }
}
