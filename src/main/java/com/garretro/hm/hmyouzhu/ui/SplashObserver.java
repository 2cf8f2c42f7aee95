package com.garretro.hm.hmyouzhu.ui;

import com.garretro.hm.hmyouzhu.model.event.SplashBean;

import java.util.List;

import app.net.ApiObserver;
import app.util3.MarketCache;

/**
 * The answer of the splash request: the first picture is kept for the next start (SplashActivity
 * reads "splashBean" in onCreate); then, answer or not, the splash countdown starts.
 */
class SplashObserver extends ApiObserver<List<SplashBean>> {
    final SplashActivity activity;

    SplashObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<SplashBean> data) {
        if (data != null && !data.isEmpty()) {
            MarketCache.getInstance().writeObject("splashBean", data.get(0));
        }
        start();
    }

    @Override
    public void onApiError(String msg, String code) {
        start();
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        start();
    }

    private void start() {
        // A skip or a deep-link tap may have closed the screen before the answer came.
        if (!activity.isFinishing()) {
            SplashActivity.startSplashCountdown(activity);
        }
    }
}
