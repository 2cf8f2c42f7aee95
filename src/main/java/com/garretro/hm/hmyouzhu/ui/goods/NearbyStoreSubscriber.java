/*
 * Handles the nearby-store response started by GoodsDetailPresenter.loadNearbyStores. A non-empty
 * list is saved in the presenter's nearbyStores and drawn as markers, while an empty list shows
 * the view's second loading state instead.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.util.Log;

import com.garretro.hm.hmyouzhu.model.StoreListEntity;

import java.util.List;

import app.net.ApiObserver;
import app.toast.UiHelper;

class NearbyStoreSubscriber extends ApiObserver<List<StoreListEntity>> {

    final GoodsDetailPresenter presenter;

    NearbyStoreSubscriber(GoodsDetailPresenter goodsDetailPresenter) {
        presenter = goodsDetailPresenter;
    }

    @Override
    public void onFailure(Throwable e) {
        Log.e(presenter.tag, "请求附近店铺爆炸了！！", e);
    }

    @Override
    public void onApiError(String code, String message) {
        if (presenter.context != null) {
            UiHelper.showToast(presenter.context, "获取附近店铺失败");
        }
    }

    @Override
    public void onSuccess(List<StoreListEntity> data) {
        // data must be non-null here.
        if (data.size() != 0) {
            presenter.nearbyStores = data;
            GoodsDetailPresenter.showStoreMarkers(presenter, data);
        } else {
            if (null != presenter.view) {
                presenter.view.showLoading2();
            }
        }
    }
}
