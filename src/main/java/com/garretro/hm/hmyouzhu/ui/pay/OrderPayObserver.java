/*
 * Handles the network response for an order payment request on behalf of PayPresenter, passing
 * either an error or the payment entity to the presenter's view. payType is fixed per request. A
 * null entity counts as an error only for payType 1 or 2. A failed result whose code is exactly
 * the string 30003 is handled like a success. Transport failures are passed to the presenter's
 * handleError.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import app.toast.Logger2;

import android.support.v4.media.CommonHelpers;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import order.OrderPayView;
import app.toast.GsonHolder;

class OrderPayObserver extends ApiSubscriber {
    final PayPresenter owner;
    final int payType;

    OrderPayObserver(PayPresenter presenter,int type) {
        this.owner = presenter;
        this.payType = type;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult httpResult = (HttpResult) o;
        // The view may be gone before the response arrives. In that case the response is dropped,
        // and even the loading indicator is left untouched.
        if (this.owner.view == null) {
            return;
        }
        OrderPayEntity orderPayEntity = (OrderPayEntity) httpResult.getData();
        this.owner.view.hideLoading();
        // For any payType other than 1 or 2, a null entity is not rejected here and can reach
        // showPayOrder.
        if (orderPayEntity == null &&(this.payType == 1 || this.payType == 2)) {
            this.owner.view.showError(CommonHelpers.getErrorCode(httpResult), httpResult.getMsg());
        } else if (!httpResult.isSuccess() && !"30003".equals(httpResult.getCode())) {
            this.owner.view.showError(CommonHelpers.getErrorCode(httpResult), httpResult.getMsg());
        } else {
            // Logs a fixed prefix followed by the entity serialized as JSON before handing the
            // entity to the view.
            StringBuilder sb = new StringBuilder("\u8ba2\u5355\u652f\u4ed8\u4fe1\u606f>>>");
            sb.append(GsonHolder.getGson().toJson(httpResult.getData()));
            Logger2.logError(sb.toString());
            this.owner.view.showPayOrder((OrderPayEntity) httpResult.getData(),payType);
        }
    }

    @Override
    public void onError(Throwable th) {
        // The throwable's message is shown before the presenter's generic error handling runs.
        this.owner.view.showOrderNumber(th.getMessage());
        this.owner.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
