/*
 * Handles a payment request's result for the fragment. Every outcome hides the loading state. For
 * kinds 3 and 5 with string data, the data is shown in the share detail view and the global pay
 * flag is set to 1. Any other result reports its error code and message.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;

class DaiFuPayObserver extends ApiSubscriber {
    final DaiFuFragment fragment;
    /**
     * Picks which responses count as success in onSuccess; only 3 and 5 accept data.
     */
    final int kind;

    DaiFuPayObserver(DaiFuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        HttpResult httpResult = (HttpResult) result;
        Object data = httpResult.getData();
        this.fragment.hideLoading();
        // Both tests must pass. For example, kind 3 with non-string data, or kind 4 with any data,
        // goes to the error branch.
        if ((3 == this.kind || this.kind == 5) && (data instanceof String)) {
            this.fragment.activity.dismissLoading();
            // The view is given the activity before its content is set.
            this.fragment.mShareDetailView.setActivity(this.fragment.activity);
            this.fragment.mShareDetailView.setDetailContent("" + httpResult.getData());
            OrderPayFragment.payFlag = 1;
        } else {
            this.fragment.showError(android.support.v4.media.CommonHelpers.getErrorCode(httpResult), httpResult.getMsg());
        }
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
