/*
 * Wraps one private SharedPreferences file chosen by name in the constructor. The getters fall
 * back to false, 0, a given default or null, and put picks the typed setter from the value's
 * runtime class. Every write uses apply, which updates memory at once and saves to disk in the
 * background.
 */
package app.toast;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class SpHelper {

    private SharedPreferences sp;

    public SpHelper(Context mContext, String spName) {
        sp = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void remove2(@NonNull String key) {
        // Logs the key before it is removed.
        Logger2.logError("根据key>>>" + key + "<<<清空数据......");
        sp.edit().remove(key).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public String getStringOrNull(String key) {
        return sp.getString(key, null);
    }

    /**
     * Only String, Boolean, Integer and Long are written; any other type, or null, stores nothing.
     * The types exclude each other, so at most one write happens.
     */
    public void put(String key, Object object) {
        if (object instanceof String) {
            sp.edit().putString(key, (String) object).apply();
        }
        if (object instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) object).apply();
        }
        if (object instanceof Integer) {
            sp.edit().putInt(key, (Integer) object).apply();
        }
        if (object instanceof Long) {
            sp.edit().putLong(key, (Long) object).apply();
        }
    }

}
