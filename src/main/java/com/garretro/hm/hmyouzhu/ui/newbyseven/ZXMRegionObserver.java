/*
 * Handles a region-data load for the activity. Success sets up the area picker. Completion and
 * error each dismiss the loading indicator; completion also logs a finish message, and error
 * prints the stack trace.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.Logger2;

import io.reactivex.disposables.Disposable;

import app.net.ApiSubscriber;

class ZXMRegionObserver extends ApiSubscriber {
    final ZXMActivity activity;

    ZXMRegionObserver(ZXMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The delivered result is not read here; only the activity is passed on.
        ZXMActivity.initPicker(this.activity);
    }

    @Override
    public void onComplete() {
        // Completion hides the loading indicator. The error path below hides it as well.
        this.activity.dismissLoading();
        Logger2.logError("获取省市区数据完成...");
    }

    @Override
    public void onError(Throwable throwable) {
        this.activity.dismissLoading();
        throwable.printStackTrace();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
