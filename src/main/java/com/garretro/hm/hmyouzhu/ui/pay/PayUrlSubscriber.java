package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.net.ApiSubscriber;
import order.OrderPayView;

/**
 * The data goes straight to showAlipayOrder, so it must be a String whatever the result code.
 */
class PayUrlSubscriber extends ApiSubscriber {
    final PayPresenter presenter;

    PayUrlSubscriber(PayPresenter owner) {
        this.presenter = owner;
    }

    @Override
    public void onSuccess(Object entity) {
        final HttpResult result = (HttpResult) entity;
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.showAlipayOrder((String) result.getData());
    }

    @Override
    public void onError(Throwable e) {
        // Errors show their message and are also passed to handleError.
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
