package kotlin.reflect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garretro.hm.hmyouzhu.HMApplication;

import app.toast.GsonHolder;
import app.toast.UiHelper;

/**
 * The app's toast, network check and copy helpers, kept under the name its callers use (not part
 * of Kotlin).
 */
public final class o0OoOo0_2 {
    private o0OoOo0_2() {
    }

    /** Shows the message as the app's toast. */
    public static void OooOOOO(String message) {
        UiHelper.showToast(HMApplication.getInstance(), message);
    }

    /** True when a network connection is up: callers show an error toast, else the no-network dialog. */
    public static boolean OooOOO0(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A deep copy of the object as the given type, made through its JSON form. */
    public static Object OooO0o0(Object source, Class type) {
        return GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(source), type);
    }
}
