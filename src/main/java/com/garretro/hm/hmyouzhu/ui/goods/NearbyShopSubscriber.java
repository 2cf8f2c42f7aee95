/*
 * ApiObserver for a nearby-store request on GoodsPresenter. It logs failures and API errors, and
 * on success hands the list of stores to the presenter's view.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.support.v4.media.TextHelpers;

import app.net.ApiObserver;

import java.util.List;

class NearbyShopSubscriber extends ApiObserver {
    final GoodsPresenter presenter;

    NearbyShopSubscriber(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onApiError(String code, String message) {
        // Only the error code is logged; the message is not used.
        TextHelpers.log("获取附近店铺失败>>>", code);
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast; the success result must be a List.
        List list = (List) result;
        // Results arriving after the view is detached are dropped.
        if (presenter.view != null) {
            presenter.view.showStores(list);
        }
    }
}
