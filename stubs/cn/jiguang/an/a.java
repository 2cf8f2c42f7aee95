// Stand-in for the JCore SDK's logger cn.jiguang.an.a (not served): writes to the Android debug log.
package cn.jiguang.an;

import android.util.Log;

public final class a {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
