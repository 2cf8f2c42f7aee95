// Stand-in for the JPush Android SDK's logger (cn.jpush.android.helper, not served): writes to the Android log;
// debug lines only in debug mode (JPushInterface.setDebugMode).
package cn.jpush.android.helper;

import android.util.Log;

public final class Logger {
    public static volatile boolean debugMode = true;

    public static void debug(String tag, String msg) {
        if (debugMode) Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
