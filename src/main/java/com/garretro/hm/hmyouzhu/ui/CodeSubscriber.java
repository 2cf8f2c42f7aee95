/*
 * Reacts to the three outcomes of the send-code request; each one first dismisses the loading
 * indicator, and only success starts the countdown and shows the sent toast.
 */
package com.garretro.hm.hmyouzhu.ui;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import app.net.ApiObserver;
import app.toast.UiHelper;

import com.garretro.hm.hmyouzhu.base.ComputationSchedulerTransformer;

/**
 * Handles LoginActivity's send-code request: on success the code button is locked for 60 seconds,
 * counting down on its label.
 */
class CodeSubscriber extends ApiObserver {
    final LoginActivity activity;

    CodeSubscriber(LoginActivity activity) {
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
        // A null message from the server falls back to the fixed retry text.
        UiHelper.showToast(activity.context, msg != null ? msg : "获取验证码失败，请重试!");
    }

    @Override
    public void onSuccess(Object data) {
        activity.dismissLoading();
        activity.tvObtainCode.setEnabled(false);
        // The first tick fires only after one second, so this label covers the gap before it.
        activity.tvObtainCode.setText("60s后获取");
        // Ticks are 0 to 59, and left = 60 - (tick + 1): tick 0 shows 59s, tick 58 shows 1s and
        // tick 59 gives 0, which re-enables the button. takeWhile checks on each tick whether the
        // screen is finishing, and the first tick that finds it finishing ends the stream before
        // the views are touched.
        Observable.interval(1, TimeUnit.SECONDS).take(60).compose(ComputationSchedulerTransformer.INSTANCE)
                .takeWhile(tick -> !activity.isFinishing())
                .subscribe(tick -> {
                    long left = 60 - ((Long) tick + 1);
                    if (left <= 0) {
                        activity.tvObtainCode.setEnabled(true);
                        activity.tvObtainCode.setText("获取验证码");
                    } else {
                        activity.tvObtainCode.setText(left + "s后获取");
                    }
                });
        UiHelper.showToast(activity.context, "验证码已发送!");
    }
}
