/*
 * Handles the server's reply to a form submission from FuJinRuZhuActivity. Every outcome dismisses
 * the loading indicator, and an API error shows the server message.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.net.ApiObserver;
import app.toast.UiHelper;

/** Callback for form submission. */
class FormSubmitObserver extends ApiObserver<Object> {
    final FuJinRuZhuActivity activity;

    FormSubmitObserver(FuJinRuZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        activity.dismissLoading();
    }

    @Override
    public void onApiError(String errorMsg, String code) {
        UiHelper.showToast(activity, errorMsg);
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(Object result) {
        UiHelper.showToast(activity, "提交成功");
        activity.dismissLoading();
        // Closes the screen only after the success toast and dismissal have run.
        activity.finish();
    }
}
