/*
 * Launch screen. On first run it goes straight to WelcomeActivity. Otherwise it shows a splash
 * image, taken from AppPaths or from the SplashBean cached under splashBean in MarketCache. It
 * leaves for MainActivity on a skip tap, on an image tap with enough jump data, or through the
 * countdown consumers. Each onStart requests fresh splash data through SplashObserver.
 * startSplashCountdown either loads the image through Glide into SplashImageTarget or runs a
 * two-tick timer.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.ComputationSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.event.SplashBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.net.ApiClient;
import app.toast.ScreenAdapter;
import app.util3.MarketCache;
import app.util3.UserPrefs;
import paths.AppPaths;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends Activity {

    String imageUrl;
    ImageView imageView;
    TextView timeView;
    /**
     * Countdown subscription that both tap handlers dispose, when still active, before leaving the
     * screen.
     */
    io.reactivex.disposables.Disposable disposable;
    /**
     * All pending callbacks and messages on this handler are removed in onDestroy.
     */
    private Handler handler = new Handler();

    private String[] jumpParams;

    static void navigateToMain(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    static void startSplashCountdown(SplashActivity activity) {
        // With an image URL, Glide loads it with full disk caching and SplashImageTarget takes
        // over. The timer below runs only when the URL is null.
        if (activity.imageUrl != null) {
            Glide.with(activity)
                    .load(activity.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SplashImageTarget(activity));
            return;
        }
        // Two ticks one second apart, on the schedulers set by ComputationSchedulerTransformer,
        // handled by CodeCountdownConsumer in mode 2.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(2)
                .compose(ComputationSchedulerTransformer.INSTANCE)
                .subscribe(new CodeCountdownConsumer(activity, 2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ApiClient.getApiService().getSplash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashObserver(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default image path, replaced below by the cached splash image whenever a SplashBean is
        // cached, even when that image is null.
        imageUrl = AppPaths.getImagePath(this);
        ScreenAdapter.adaptActivity(this);
        setContentView(R.layout.activity_splash);

        // is_first_run defaults to true, so a device with no stored value goes to WelcomeActivity.
        // In that case none of the views below are set up.
        if (UserPrefs.getInstance().getBooleanOr("is_first_run", true)) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            return;
        }

        timeView = findViewById(R.id.tv_time_);
        SplashBean splashData = (SplashBean) MarketCache.getInstance().readObject("splashBean");
        if (splashData != null) {
            imageUrl = splashData.getImage();
            if (splashData.getJump() != null) {
                // The jump string is split on hyphens, so a-b-c gives tag a, id b and categoryName
                // c for the image tap; any parts past the third are ignored.
                jumpParams = splashData.getJump().split("-");
            }
        }
        imageView = findViewById(R.id.imageview);
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is stopped before navigating so its remaining ticks no longer run.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                navigateToMain(SplashActivity.this);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no jump data, or fewer than three parts, an image tap does nothing.
                if (jumpParams != null && jumpParams.length > 2) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("sptag", "sptag");
                    intent.putExtra("tag", jumpParams[0]);
                    intent.putExtra("id", jumpParams[1]);
                    intent.putExtra("categoryName", jumpParams[2]);
                    startActivity(intent);
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen
    }
}
