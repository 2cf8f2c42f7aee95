/*
 * Watches the area data load for a GZFBActivity. Each emitted item shows the area picker, and both
 * completion and error dismiss the loading indicator and write a log line.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import app.toast.Logger2;

class GZFBAreaObserver extends ApiSubscriber {

    final GZFBActivity activity;

    GZFBAreaObserver(GZFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        GZFBActivity.showAreaPicker(this.activity);
    }

    @Override
    public void onComplete() {
        this.activity.dismissLoading();
        Logger2.logError("获取省市区数据完成...");
    }

    /**
     * The subscription is ignored, so this observer keeps no Disposable and cannot cancel the
     * request.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable th) {
        this.activity.dismissLoading();
        Logger2.logError("获取省市区数据失败...");
        th.printStackTrace();
    }
}
