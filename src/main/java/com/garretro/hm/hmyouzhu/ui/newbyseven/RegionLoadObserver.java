/*
 * Observes the region data load for ZSGActivity: completion and errors dismiss the activity's
 * loading dialog, and a successful String result leads to setting up the activity's picker.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.Logger2;

import app.net.ApiSubscriber;

import io.reactivex.disposables.Disposable;

class RegionLoadObserver extends ApiSubscriber
{
    final ZSGActivity activity;

    RegionLoadObserver(ZSGActivity activity)
    {
        this.activity = activity;
    }

    public void onComplete()
    {
        activity.dismissLoading();
        Logger2.logDebug("获取省市区数据完成...");
    }

    public void onError(Throwable e)
    {
        // Errors are printed and the loading dialog is dismissed.
        activity.dismissLoading();
        e.printStackTrace();
    }

    public void onSubscribe(Disposable disposable)
    {
    }

    public void onSuccess(Object value)
    {
        // A non-String value throws ClassCastException here, before the picker is set up.
        String result = (String) value;
        ZSGActivity.setupPicker(this.activity);
    }
}
