package com.garretro.hm.hmyouzhu.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garretro.hm.hmyouzhu.base.ComputationSchedulerTransformer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * The splash picture: once loaded it is shown for 3 seconds, counted down on the skip button; a
 * picture that fails to load falls back to the 2-second countdown without it.
 */
class SplashImageTarget extends SimpleTarget<GlideDrawable> {
    final SplashActivity activity;

    SplashImageTarget(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        if (activity.isFinishing()) {
            return;
        }
        activity.imageView.setImageDrawable(resource);
        activity.disposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(3)
                .compose(ComputationSchedulerTransformer.INSTANCE)
                .subscribe(new CodeCountdownConsumer(activity, 3));
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        if (activity.isFinishing()) {
            return;
        }
        activity.imageUrl = null;
        SplashActivity.startSplashCountdown(activity);
    }
}
