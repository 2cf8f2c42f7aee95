/*
 * On each emitted string, calls onLabelsEmpty on the presenter's view when one is attached;
 * completion writes a debug log, errors print a stack trace, and the subscription handle is
 * ignored.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import app.toast.Logger2;

import app.net.ApiSubscriber;

import io.reactivex.disposables.Disposable;

class AreaObserver extends ApiSubscriber<String> {

    final IssuePresenter presenter;

    AreaObserver(IssuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        if (presenter.view != null)
            presenter.view.onLabelsEmpty();
    }

    @Override
    public void onComplete() {
        Logger2.logDebug("获取省市区数据完成...");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
