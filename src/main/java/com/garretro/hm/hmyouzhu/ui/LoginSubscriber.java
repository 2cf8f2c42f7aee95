package com.garretro.hm.hmyouzhu.ui;

import android.app.Activity;

import app.net.ApiObserver;
import app.toast.UiHelper;

/**
 * Handles the result of LoginActivity's login request. Every path hides the loading indicator; a
 * success returns RESULT_OK to the caller and closes the screen.
 */
class LoginSubscriber extends ApiObserver {
    final LoginActivity activity;

    LoginSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        activity.dismissLoading();
        UiHelper.showNetworkError(activity.context);
    }

    @Override
    public void onApiError(String msg, String code) {
        activity.dismissLoading();
        UiHelper.showToast(activity.context, msg != null ? msg : "登录失败，请重试");
    }

    @Override
    public void onSuccess(Object data) {
        activity.dismissLoading();
        UiHelper.showToast(activity.context, "登录成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
