/*
 * Handles the result of a GSRZActivity submission. Success shows a toast, clears loading and
 * closes the activity, while a failure or an API error only clears loading; an API error also
 * shows the server message.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.net.ApiObserver;
import app.toast.UiHelper;

class GSRZSubmitObserver extends ApiObserver {

    final GSRZActivity activity;

    GSRZSubmitObserver(GSRZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        UiHelper.showToast(this.activity, "提交成功");
        this.activity.dismissLoading();
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
        this.activity.dismissLoading();
    }

    @Override
    public void onApiError(String msg, String code) {
        UiHelper.showToast(this.activity, msg);
        this.activity.dismissLoading();
    }
}
