/*
 * Sets up shared services when the process starts and keeps track of live activities. onCreate
 * renames a per-user database file, initializes LiteDao, Koin and the image preview loader, fixes
 * the city settings and registers a push alias, then registers lifecycle callbacks. Those
 * callbacks keep a static stack of created activities. getTopBaseActivity reads that stack so
 * showLoginConflictDialog can attach its dialog to the newest screen. The static instance is
 * assigned in onCreate, so getInstance returns null before that runs.
 */
package com.garretro.hm.hmyouzhu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.litedao.LiteDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garretro.hm.hmyouzhu.di.App_moduleKtKt;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;

import org.koin.standalone.StandAloneContext;

import java.io.File;
import java.util.Stack;

import app.global.FooterCreator;
import titlebar.TitleBarClickListener;

import app.image.PreviewImageLoader;
import app.toast.ScreenAdapter;

import app.dialog.AlertDialog2;
import app.util3.DateDbModule;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

public class HMApplication extends MultiDexApplication {
    public String token;
    public static HMApplication instance;
    /**
     * This is the default city code, and onCreate writes 6101 again, so the value is the same on
     * every launch.
     */
    public int cityCode = 6101;
    public double latitude;
    public double longitude;
    public static final int UNUSED_FLAG = 0;
    /**
     * Holds activities that are created and not yet destroyed, in creation order, with the newest
     * last. The shown writers are the lifecycle callbacks registered in onCreate.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    /**
     * Counts started activities minus stopped ones, so it is above zero while any activity sits
     * between onStart and onStop.
     */
    private int startedActivityCount = 0;
    /**
     * Bound to the main looper and created once when the class loads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HMApplication getInstance() {
        return instance;
    }

    /**
     * Clears the stored user through UserDataHelper, then opens LoginActivity2 with the extra
     * logout=true. NEW_TASK is needed because an Application context starts it, and CLEAR_TASK
     * drops every existing activity so back cannot return to a logged-in screen. The view argument
     * is not read.
     */
    public static void logout(HMApplication loader, View view) {
        UserDataHelper.logout(instance);
        Intent intent = new Intent(loader, LoginActivity2.class);
        intent.putExtra("logout", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loader.startActivity(intent);
    }

    /**
     * Returns null when the stack is empty, and also when the newest activity is not a
     * BaseActivity, even if an older one is.
     */
    public static BaseActivity getTopBaseActivity() {
        if (activityStack == null || activityStack.empty()) {
            return null;
        }
        Activity activity = activityStack.lastElement();
        return (activity instanceof BaseActivity) ? (BaseActivity) activity : null;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public String getCityIdString() {
        return String.valueOf(cityCode);
    }

    static {
        // The static initializer runs once at class load, before onCreate, so this footer becomes
        // the default for every SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterCreator.creator);
    }

    /**
     * Keeps the last dialog shown so that a second conflict report on the same screen does not
     * stack another one.
     */
    private AlertDialog2 loginConflictDialog = null;

    public void showLoginConflictDialog() {
        // With no BaseActivity on top there is no screen to host the dialog, so the report is
        // dropped.
        if (getTopBaseActivity() == null) {
            return;
        }
        getTopBaseActivity().dismissLoading();
        // Skips only when the earlier dialog is still showing on the same activity; a dialog left
        // on an older activity does not block a new one.
        if (loginConflictDialog != null && loginConflictDialog.isShown() && loginConflictDialog.getContext() == getTopBaseActivity()) {
            return;
        }
        AlertDialog2 dialog = new AlertDialog2(getTopBaseActivity());
        dialog.createDialog();
        dialog.setMessage(
                "您的账号当前在另外一台设备通过安全验证登录，不可同时在多个设备登录。如果这不是你本人的操作，请立刻重新登录示例应用修改密码");
        dialog.setPositiveButton(instance.getString(R.string.confirm), new TitleBarClickListener(this, 0));
        loginConflictDialog = dialog;
        // Not cancelable, so the user has to press the confirm button, which TitleBarClickListener
        // handles.
        loginConflictDialog.setCancelable(false);
        loginConflictDialog.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // 检查旧数据库并重命名
        if (!TextUtils.isEmpty(UserPrefs.getInstance().getUserId())) {
            // Example: user id 42 maps databases/42_hmyz.db under the app data directory to
            // databases/hmyz.db. The rename happens before LiteDao.initialize, and only when
            // hmyz.db does not exist yet, so an existing shared file is never replaced.
            String oldDbName = getFilesDir().getParent() + "/databases/" + UserPrefs.getInstance().getUserId() + "_hmyz.db";
            File oldDbFile = new File(oldDbName);
            if (oldDbFile.exists()) {
                String newDbName = getFilesDir().getParent() + "/databases/hmyz.db";
                File newDbFile = new File(newDbName);
                if (!newDbFile.exists()) {
                    oldDbFile.renameTo(newDbFile);
                }
            }
        }

        LiteDao.initialize(instance, new DateDbModule());

        // The view models of the Kotlin screens come from these modules (viewModel()).
        StandAloneContext.startKoin(App_moduleKtKt.getModules());

        // 初始化图片预览加载器
        com.renvafen.images.preview.ImageLoaderHolder.getInstance().setLoader(new PreviewImageLoader());

        // Each launch overwrites the stored city, province and cityCode with these fixed values,
        // whatever was saved before.
        UserPrefs.getInstance().put("city_id", String.valueOf(6101));
        instance.cityCode = 6101;
        UserPrefs.getInstance().put("city", "成都市");
        UserPrefs.getInstance().put("province", "四川省");

        // 为登录用户设置推送别名
        String userId = UserPrefs.getInstance().getUserId();
        // Skips when the user id is null or "0"; otherwise the alias is JPUSH_HMUZ_ plus the id,
        // for example JPUSH_HMUZ_42.
        if (userId != null && !"0".equals(userId)) {
            String tag = String.format("JPUSH_HMUZ_%s", userId);
            JPushInterface.setAlias(getApplicationContext(), 1234,
                    tag);
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount -= 1;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount += 1;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The views and sizes are scaled from the 750x1334 design that ZoomPreviewActivity names.
                ScreenAdapter.initScale(activity, true, 750, 1334);
                // The null checks guard the static field, which is assigned only at class load in
                // the code here.
                if (activityStack == null) {
                    activityStack = new Stack<>();
                }
                activityStack.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activityStack == null) {
                    return;
                }
                // Removing on destroy keeps destroyed activities out of the stack, so
                // getTopBaseActivity only sees live ones.
                activityStack.remove(activity);
            }
        });
    }
}
