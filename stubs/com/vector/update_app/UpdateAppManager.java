// Stand-in for update_app (com.vector.update_app, not served): checks the update address and shows the update dialog.
// The in-app download service is not rebuilt: "update" hands the apk address to the browser (ACTION_VIEW).
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateAppManager {
    private final Activity activity;
    private final String updateUrl;
    private UpdateAppBean updateApp;

    public UpdateAppManager(Activity activity, String updateUrl) {
        this.activity = activity;
        this.updateUrl = updateUrl;
    }

    /** GETs the update address off the main thread; on the main thread, the callback reads the answer and is told of a new version. */
    public void checkNewApp(final UpdateCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(updateUrl).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                final String json = response.body().string();
                main.post(() -> {
                    UpdateAppBean bean = callback.parseJson(json);
                    if (bean != null && bean.isUpdate()) {
                        updateApp = bean;
                        callback.hasNewApp(bean, UpdateAppManager.this);
                    }
                });
            } catch (IOException e) {
                Log.w("UpdateAppManager", "update check failed: " + e.getMessage());
            }
        }, "update-check").start();
    }

    /** The dialog offering the new version; a constraint update has no "later" and cannot be cancelled. */
    public void showDialogFragment() {
        if (updateApp == null || activity.isFinishing()) return;
        final UpdateAppBean bean = updateApp;
        StringBuilder message = new StringBuilder();
        if (bean.getTargetSize() != null && !bean.getTargetSize().isEmpty()) message.append(bean.getTargetSize()).append('\n');
        if (bean.getUpdateLog() != null) message.append(bean.getUpdateLog());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(message.toString())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
                    } catch (ActivityNotFoundException e) {
                        Log.w("UpdateAppManager", "no app opens " + bean.getApkFileUrl());
                    }
                });
        if (!bean.isConstraint()) builder.setNegativeButton("以后再说", null);
        builder.show();
    }
}
