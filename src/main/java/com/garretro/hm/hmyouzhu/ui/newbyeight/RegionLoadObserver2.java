/*
 * Subscribes to the province/city/area data request for RuZhuNewActivity. A successful result
 * opens the area picker. Both completion and error dismiss the loading indicator, so it closes on
 * either terminal path.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import io.reactivex.disposables.Disposable;

import app.net.ApiSubscriber;
import app.toast.Logger2;

class RegionLoadObserver2 extends ApiSubscriber {
    final RuZhuNewActivity activity;

    RegionLoadObserver2(RuZhuNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object t) {
        String result = (String) t;
        // The String result is not passed on; the picker is opened with whatever the activity
        // already holds.
        activity.showAreaPicker();
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
        Logger2.logError("获取省市区数据完成...");
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        // The loading indicator is dismissed before delegating to ApiSubscriber's own error
        // handling.
        super.onError(e);
        e.printStackTrace();
    }
}
