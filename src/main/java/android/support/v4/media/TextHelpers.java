package android.support.v4.media;

import android.util.Log;

/**
 * The app's string-joining and logging one-liners.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** Logs message + detail, e.g. ("登录错误>>>", msg). */
    public static void log(String message, String detail) {
        Log.d("TAG", message + detail);
    }

    /** The number as text followed by the suffix, e.g. (12.5, "") gives "12.5". */
    public static String numberWithSuffix(double value, String suffix) {
        return value + suffix;
    }

    /** A builder holding text + separator, to which the caller appends. */
    public static StringBuilder builderWithSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    /** A builder holding prefix + number + suffix, to which the caller appends. */
    public static StringBuilder builderWithNumber(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
