/*
 * Completes registration for CompleteStatusActivity. On success the LoginResultEntity is logged as
 * JSON, saved through UserDataHelper, and the activity finishes with RESULT_OK. A failure shows a
 * timeout message while the device is online and a network error when it is offline. An API error
 * shows the server message or a fallback.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.app.Activity;

import app.toast.Logger2;

import app.util3.UserDataHelper;
import app.toast.AppHelpers;
import app.net.ApiObserver;
import app.toast.GsonHolder;

import app.toast.UiHelper;

import com.garretro.hm.hmyouzhu.model.LoginResultEntity;

class LoginCallback extends ApiObserver {
    final CompleteStatusActivity activity;

    LoginCallback(CompleteStatusActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
        this.activity.dismissLoading();
        // A transport failure is reported as a timeout only while a network connection exists.
        if (AppHelpers.isNetworkConnected(this.activity.context)) {
            UiHelper.showToast(this.activity.context, "登录超时,请稍后再试");
        } else {
            UiHelper.showNetworkError(this.activity.context);
        }
    }

    @Override
    public void onApiError(String msg, String code) {
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity.context, msg == null ? "注册失败，请重试!" : msg);
    }

    @Override
    public void onSuccess(Object data) {
        LoginResultEntity entity = (LoginResultEntity) data;
        Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("登录信息>>>")
                .append(GsonHolder.getGson().toJson(entity)).toString());
        UserDataHelper.saveLoginResult(entity);
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity.context, "注册成功!");
        // setResult has to come before finish so that RESULT_OK reaches the activity that launched
        // this one.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
