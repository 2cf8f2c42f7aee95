/*
 * Reports the outcome of an area-data request to an OrderPresenter's view. Success calls
 * onAreaDataLoaded and an error calls onRequestError, each only while the presenter's view is
 * non-null. Completion only writes a log line.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import app.toast.Logger2;
import app.order.view.OrderView;

class AreaDataSubscriber extends ApiSubscriber {
    final OrderPresenter owner;

    AreaDataSubscriber(OrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object entity) {
        String str = (String) entity;
        if (owner.view != null)
            owner.view.onAreaDataLoaded();
    }

    @Override
    public void onError(Throwable e) {
        // The null check skips a detached view, but the stack trace is printed either way.
        if (owner.view != null)
            owner.view.onRequestError();
        e.printStackTrace();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        Logger2.logError("获取省市区数据完成...");
    }
}
