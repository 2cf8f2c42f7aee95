/*
 * Handles a share request's result for the fragment. Unlike the pay observer, it judges success by
 * isSuccess and not by the data's type. On success it shows the data as text in the share detail
 * view and sets the global pay flag to 1. Otherwise it reports the error code and message.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;

class DaiFuShareObserver extends ApiSubscriber {

    final DaiFuFragment fragment;

    DaiFuShareObserver(DaiFuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        HttpResult httpResult = (HttpResult) result;
        this.fragment.hideLoading();
        if (httpResult.isSuccess()) {
            this.fragment.activity.dismissLoading();
            this.fragment.mShareDetailView.setActivity(this.fragment.activity);
            // Joining with the empty string turns null data into the text "null" instead of
            // throwing.
            this.fragment.mShareDetailView.setDetailContent("" + httpResult.getData());
            OrderPayFragment.payFlag = 1;
            // The early return keeps the error report from also running after a success.
            return;
        }
        this.fragment.showError(android.support.v4.media.CommonHelpers.getErrorCode(httpResult), httpResult.getMsg());
    }

    @Override
    public void onComplete() {
        this.fragment.hideLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        this.fragment.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
