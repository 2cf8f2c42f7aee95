/*
 * Reacts to a GZFBActivity submission by clearing loading before anything else. Success then shows
 * a toast and closes the activity, an API error shows the server message, and a failure prints the
 * stack trace.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.net.ApiObserver;
import app.toast.UiHelper;

class GZFBSubmitObserverAlt extends ApiObserver {

    final GZFBActivity activity;

    GZFBSubmitObserverAlt(GZFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity, "提交成功");
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable th) {
        this.activity.dismissLoading();
        th.printStackTrace();
    }

    @Override
    public void onApiError(String msg, String code) {
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity, msg);
    }
}
