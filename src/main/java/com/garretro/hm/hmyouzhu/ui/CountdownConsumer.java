package com.garretro.hm.hmyouzhu.ui;

import io.reactivex.functions.Consumer;

/**
 * One tick of the 60-second lock of the send-code button: shows the seconds left and frees the
 * button after the last tick.
 */
class CountdownConsumer implements Consumer<Long> {
    final LoginActivity2 activity;

    CountdownConsumer(LoginActivity2 activity, int type) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        long left = 60 - (tick + 1);
        if (left <= 0) {
            activity.tvSendCode.setEnabled(true);
            activity.tvSendCode.setText("获取验证码");
        } else {
            activity.tvSendCode.setText(left + "s后获取");
        }
    }
}
