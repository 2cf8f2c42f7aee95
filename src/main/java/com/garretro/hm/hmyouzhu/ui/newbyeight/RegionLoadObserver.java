/*
 * Receives the province/city/district data load for FuJinRuZhuActivity. Success builds the area
 * picker; completion or error hides loading, and errors also go to the base class.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.toast.Logger2;

import app.net.ApiSubscriber;

import io.reactivex.disposables.Disposable;

/** 省市区加载结果 */
class RegionLoadObserver extends ApiSubscriber {
    final FuJinRuZhuActivity activity;

    RegionLoadObserver(FuJinRuZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        FuJinRuZhuActivity.initAreaPicker(activity);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
        Logger2.logError("获取省市区数据完成...");
    }

    @Override
    public void onError(Throwable t) {
        activity.dismissLoading();
        super.onError(t);
        t.printStackTrace();
    }

    /**
     * Neither stores the Disposable nor calls the base version.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }
}
