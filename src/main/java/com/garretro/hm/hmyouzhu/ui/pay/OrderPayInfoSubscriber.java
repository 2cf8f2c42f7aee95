/*
 * Delivers an order-payment-info response to an OrderPayFragment and hides its loading state on
 * completion. The response is routed by result status and payType to showOrderNumber, showError or
 * showPayOrder. A thrown error passes its message to showOrderNumber.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import app.toast.GsonHolder;
import app.toast.Logger2;

class OrderPayInfoSubscriber extends ApiSubscriber {
    final OrderPayFragment fragment;
    /**
     * Passed through to showPayOrder; it also decides whether a null result is reported.
     */
    final int payType;

    OrderPayInfoSubscriber(OrderPayFragment owner, int payType) {
        this.fragment = owner;
        this.payType = payType;
    }

    @Override
    public void onSuccess(Object entity) {
        HttpResult result = (HttpResult) entity;
        // A null result is reported with an empty-data message only for pay types 1 and 2; for any
        // other type it is dropped with no view call.
        if (result == null && (payType == 1 || payType == 2)) {
            fragment.showOrderNumber("data is empty");
        } else if (result == null) {
            return;
        } else {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("订单支付信息>>>")
                    .append(GsonHolder.getGson().toJson(result.getData())).toString());
            // Code 30003 takes the success path, so its data still reaches showPayOrder. Every
            // other unsuccessful result shows its mapped error code and message.
            if (!result.isSuccess() && !"30003".equals(result.getCode())) {
                String msg = result.getMsg();
                this.fragment.showError(android.support.v4.media.CommonHelpers.getErrorCode(result), msg);
            } else {
                Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("订单支付信息>>>")
                        .append(GsonHolder.getGson().toJson(result.getData())).toString());
                OrderPayEntity data = (OrderPayEntity) result.getData();
                this.fragment.showPayOrder(data, this.payType);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        final String message = e.getMessage();
        this.fragment.showOrderNumber(message);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        this.fragment.hideLoading();
    }
}
