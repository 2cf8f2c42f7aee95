/*
 * Delivers a payment-URL response to a PayPresenter's view. A successful result's data goes
 * through showAlipayOrder, and other results show their mapped code and message. Completion hides
 * loading.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.net.ApiSubscriber;
import order.OrderPayView;

/**
 * On success the data must be a String, which goes to showAlipayOrder. Failures that reach
 * onSuccess (codes 30003 and 302) show their code and message.
 */
class PayUrlSubscriber extends ApiSubscriber {
    final PayPresenter presenter;

    PayUrlSubscriber(PayPresenter owner) {
        this.presenter = owner;
    }

    @Override
    public void onSuccess(Object entity) {
        final HttpResult result = (HttpResult) entity;
        // With no view attached the response is dropped without any call.
        if (this.presenter.view == null) {
            return;
        }
        if (result.isSuccess()) {
            this.presenter.view.showAlipayOrder((String) result.getData());
        } else {
            this.presenter.view.showError(android.support.v4.media.CommonHelpers.getErrorCode(result), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error passes the exception message to showOrderNumber, then hands the throwable to
        // the presenter's handleError.
        final String message = e.getMessage();
        this.presenter.view.showOrderNumber(message);
        this.presenter.handleError(e);
    }

    @Override
    public void onComplete() {
        if (this.presenter.view != null) {
            this.presenter.view.hideLoading();
        }
    }
}
