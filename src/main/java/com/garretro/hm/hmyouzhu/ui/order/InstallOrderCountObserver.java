/*
 * Passes an order-count response to the install fragment's updateOrderNums. Transport failures and
 * API errors are only logged, so the counts already shown stay as they were.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.garretro.hm.hmyouzhu.model.OrderNumEntity;

import app.net.ApiObserver;
import app.toast.Logger2;

class InstallOrderCountObserver extends ApiObserver<OrderNumEntity> {
    final MyInstallFragment fragment;

    InstallOrderCountObserver(MyInstallFragment fragment, int orderType) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
        Logger2.logWarn("获取订单数量失败:" + t.getMessage());
    }

    @Override
    public void onApiError(String errorCode, String message) {
        // Only the error code is logged; the message is dropped.
        android.support.v4.media.TextHelpers.log("获取订单数量失败>>>", errorCode);
    }

    @Override
    public void onSuccess(OrderNumEntity response) {
        fragment.updateOrderNums(response);
    }
}
