/*
 * Handles the server's reply to a submission from FuJinRuZhuActivity. Every outcome hides loading,
 * an API error toasts the server message, and success toasts and finishes the activity.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.net.ApiObserver;
import app.toast.UiHelper;

/** 提交结果回调 */
class SubmitObserver extends ApiObserver<Object> {
    final FuJinRuZhuActivity activity;

    SubmitObserver(FuJinRuZhuActivity activity) {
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
        activity.finish();
    }
}
