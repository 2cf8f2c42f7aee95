/*
 * Handles the response to a verification-code request from LoginActivity2. Every outcome hides the
 * loading indicator and shows a toast. Success also disables the send button, starts a 60-second
 * resend countdown and sets registerMode from the server's register flag.
 */
package com.garretro.hm.hmyouzhu.ui;

import com.garretro.hm.hmyouzhu.model.LoginCheckCodeEntity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import app.net.ApiObserver;
import app.toast.UiHelper;

import com.garretro.hm.hmyouzhu.base.ComputationSchedulerTransformer;

class LoginCodeCallback extends ApiObserver {
    final LoginActivity2 activity;

    LoginCodeCallback(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        this.activity.dismissLoading();
        // With a connection present the failure is shown as a send error; without one the shared
        // network-error message is shown.
        if (app.toast.AppHelpers.isNetworkConnected(this.activity.context)) {
            UiHelper.showToast(this.activity.context, "发送异常，请稍后再试");
        } else {
            UiHelper.showNetworkError(this.activity.context);
        }
    }

    @Override
    public void onApiError(String msg, String code) {
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity.context, msg != null ? msg : "获取验证码失败，请重试!");
    }

    @Override
    public void onSuccess(Object data) {
        LoginCheckCodeEntity checkCodeEntity = (LoginCheckCodeEntity) data;
        LoginActivity2 loginActivity2 = this.activity;
        loginActivity2.tvSendCode.setEnabled(false);
        loginActivity2.tvSendCode.setText(String.format("60s后获取"));
        // One tick per second for 60 ticks, on the schedulers set by
        // ComputationSchedulerTransformer, cut short once the activity is finishing;
        // CountdownConsumer in mode 2 handles each tick.
        Observable.interval(1, TimeUnit.SECONDS).take(60).compose(ComputationSchedulerTransformer.INSTANCE)
                .takeWhile(tick -> !loginActivity2.isFinishing())
                .subscribe(new CountdownConsumer(loginActivity2, 2));
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity.context, "验证码已发送!");
        // A register value of 0 turns registerMode on; any other value turns it off.
        if (checkCodeEntity.getRegister() == 0) {
            this.activity.registerMode = true;
        } else {
            this.activity.registerMode = false;
        }
    }
}
