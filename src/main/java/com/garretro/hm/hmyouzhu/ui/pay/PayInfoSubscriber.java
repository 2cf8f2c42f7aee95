/*
 * Handles a payment-info response for OrderPayFragment. A successful result's data is cast to
 * String and goes to showAlipayOrder, and a failure goes to showError. A thrown error's message
 * goes to showOrderNumber, and completion hides loading.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;

class PayInfoSubscriber extends ApiSubscriber {
    final OrderPayFragment fragment;

    PayInfoSubscriber(OrderPayFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onSuccess(Object entity) {
        HttpResult result = (HttpResult) entity;
        // Unlike OrderPayInfoSubscriber, no code other than success reaches the data branch here.
        if (result.isSuccess()) {
            String data = (String) result.getData();
            fragment.showAlipayOrder(data);
        } else {
            fragment.showError(android.support.v4.media.CommonHelpers.getErrorCode(result), result.getMsg());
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
