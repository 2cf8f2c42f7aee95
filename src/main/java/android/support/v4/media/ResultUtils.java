package android.support.v4.media;

import com.garretro.hm.hmyouzhu.model.HttpResult;

/** The error code of a failed result (readable name of OooO0o_2.OooO00o). */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static int getErrorCode(HttpResult result) {
        return OooO0o_2.OooO00o(result);
    }
}
