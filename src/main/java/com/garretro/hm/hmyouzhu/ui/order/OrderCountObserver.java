/*
 * Delivers an order-count response, together with the order type it was requested for, to
 * MyOrderFragment.updateOrderNums. Failures print their stack trace and log a warning. API errors
 * log only the code. Neither case changes the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.garretro.hm.hmyouzhu.model.OrderNumEntity;

import app.net.ApiObserver;
import app.toast.Logger2;

class OrderCountObserver extends ApiObserver<OrderNumEntity> {
    final MyOrderFragment fragment;
    /**
     * Set once at construction and passed back unchanged with each successful response.
     */
    final int orderType;

    OrderCountObserver(MyOrderFragment fragment, int orderType) {
        this.fragment = fragment;
        this.orderType = orderType;
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
        Logger2.logWarn("获取订单数量失败:" + t.getMessage());
    }

    @Override
    public void onApiError(String errorCode, String message) {
        android.support.v4.media.TextHelpers.log("获取订单数量失败>>>", errorCode);
    }

    @Override
    public void onSuccess(OrderNumEntity response) {
        fragment.updateOrderNums(response, orderType);
    }
}
