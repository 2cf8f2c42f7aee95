// Stand-in for the JPush Android SDK's core helper (cn.jpush.android.core, not served): the app key from the
// manifest and a background thread for the SDK's tasks.
package cn.jpush.android.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.Task;

public final class CoreHelper {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** The "JPUSH_APPKEY" meta-data of the application in the manifest, or "" when there is none. */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object key = meta != null ? meta.get("JPUSH_APPKEY") : null;
            return key != null ? String.valueOf(key) : "";
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("CoreHelper", "no package info: " + e.getMessage());
            return "";
        }
    }

    public static void execute(Context context, Task task) {
        EXECUTOR.execute(task);
    }
}
