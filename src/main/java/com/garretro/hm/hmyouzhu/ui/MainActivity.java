package com.garretro.hm.hmyouzhu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;
import com.garretro.hm.hmyouzhu.ui.person.MsgCenterFragment;
import com.vector.update_app.UpdateAppManager;

import org.greenrobot.eventbus.EventBus;

import app.net.ApiClient;
import app.toast.StatusBarHelper;

/**
 * The main screen: hosts MainFragment (the five tabs, and every sub-screen pushed over them). The
 * extras it was opened with (the splash deep link "sptag"/"tag"/"id"/"categoryName") become
 * MainFragment's arguments; a push notification's "action" opens the message center.
 */
public class MainActivity extends BaseActivity {

    /** The app-update address; its answer is read by UpdateInfoParser. */
    static String getUpdateUrl() {
        return ApiClient.getBaseUrl() + "API/appVersion";
    }

    private View navigationView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucent(this);
        navigationView = findViewById(R.id.v_navigation);
        navigationView.getLayoutParams().height = StatusBarHelper.getStatusBarHeight(this);
        // After a restore the fragment manager has brought MainFragment back already.
        if (savedInstanceState == null) {
            BaseFragment mainFragment = MainFragment.newInstance();
            if (getIntent().getExtras() != null) {
                mainFragment.getArguments().putAll(getIntent().getExtras());
            }
            loadRootFragment(R.id.fl_content, mainFragment);
        }
        // Runs once the tabs are up, so a pushed screen lands on top of them.
        getWindow().getDecorView().post(new ActivityPostRunnable(this, 0));
        new UpdateAppManager(this, getUpdateUrl()).checkNewApp(new UpdateInfoParser(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleCurrentIntent(this);
    }

    /** Opened from a push notification (extra "action"): shows the message center once. */
    static void handleCurrentIntent(MainActivity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra("action")) {
            return;
        }
        intent.removeExtra("action");
        EventBus.getDefault().post(new StartBrotherEvent(new MsgCenterFragment()));
    }

    /** Shows (VISIBLE) or hides (GONE) the status bar band above the tabs. */
    public void setNavigationVisibility(int visibility) {
        navigationView.setVisibility(visibility);
    }
}
