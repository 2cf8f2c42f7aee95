// Stand-in for the JPush Android SDK (cn.jpush.android.api, not served). Push itself is not rebuilt: this keeps the
// client-side state the app sets and reads (started, stopped, alias, registration id) in the app's preferences, and
// broadcasts the registration id once, as the SDK does; no messages or notifications arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jpush.android.helper.Logger;

public final class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        Logger.debugMode = debug;
    }

    /** Starts push for this install: it gets its registration id on the first start. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("registration_id", null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
            // As the SDK does once registered: the app's receivers get the id (action REGISTRATION).
            context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                    .addCategory(context.getPackageName()).setPackage(context.getPackageName())
                    .putExtra("cn.jpush.android.REGISTRATION_ID", id));
        }
        Logger.debug("JPushInterface", "init, registration id " + getRegistrationID(context));
    }

    /** The registration id, or "" before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        Logger.debug("JPushInterface", "setAlias #" + sequence + ": " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        Logger.debug("JPushInterface", "deleteAlias #" + sequence);
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }
}
