package com.garretro.hm.hmyouzhu.ui;

import io.reactivex.functions.Consumer;

/**
 * One tick of the splash countdown of {@code seconds} ticks: shows the seconds left on the skip
 * button and opens the main screen after the last one.
 */
class CodeCountdownConsumer implements Consumer<Object> {
    final SplashActivity activity;
    final int seconds;

    CodeCountdownConsumer(SplashActivity activity, int seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public void accept(Object tick) {
        // A skip has already opened the main screen.
        if (activity.isFinishing()) {
            return;
        }
        long left = seconds - ((Long) tick) - 1;
        if (activity.timeView != null) {
            activity.timeView.setText("跳过 " + left);
        }
        if (left <= 0) {
            SplashActivity.navigateToMain(activity);
        }
    }
}
