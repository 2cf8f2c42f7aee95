package android.support.v4.media;

/** Logs message + detail (readable name of OooO00o_2.OooO). */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String message, String detail) {
        OooO00o_2.OooO(message, detail);
    }
}
