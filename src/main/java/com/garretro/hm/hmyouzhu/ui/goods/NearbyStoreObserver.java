/*
 * Handles the nearby-store response from GoodsPresenter.loadNearbyStores. Failures are logged
 * under the presenter's tag, API errors show a toast, an empty list clears the map markers, and a
 * non-empty list is stored in the presenter's nearbyStores and drawn through showNearbyMarkers.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.util.Log;

import com.garretro.hm.hmyouzhu.model.StoreListEntity;

import java.util.List;

import app.net.ApiObserver;
import app.toast.UiHelper;

class NearbyStoreObserver extends ApiObserver {

    final GoodsPresenter presenter;

    NearbyStoreObserver(GoodsPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onFailure(Throwable e) {
        Log.e(presenter.tag, "请求附近店铺爆炸了！！", e);
    }

    @Override
    public void onApiError(String errorMsg, String code) {
        if (presenter.context != null) {
            UiHelper.showToast(presenter.context, "获取附近店铺失败");
        }
    }

    @Override
    public void onSuccess(Object data) {
        List<StoreListEntity> storeList = (List<StoreListEntity>) data;
        // An empty list only clears markers; the previously stored nearbyStores stays in place for
        // openNearbyMap.
        if (storeList.size() == 0) {
            if (presenter.view != null) {
                presenter.view.clearMarkers();
            }
        } else {
            this.presenter.nearbyStores = storeList;
            GoodsPresenter.showNearbyMarkers(this.presenter,storeList);
        }

    }
}
