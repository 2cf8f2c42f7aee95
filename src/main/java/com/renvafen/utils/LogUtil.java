/*
 * Sends debug text to the Android log under one shared tag; a null message prints as "null".
 */
package com.renvafen.utils;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "renvafen";

    private LogUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
