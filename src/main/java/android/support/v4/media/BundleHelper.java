package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcelable;

/** Fragment arguments holding one value (readable name of OooO0O0_2's bundle helpers). */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static Bundle withInt(String key, int value) {
        return OooO0O0_2.OooO0O0(key, value);
    }

    public static Bundle withObject(String key, Parcelable value) {
        return OooO0O0_2.OooO0OO(key, value);
    }
}
