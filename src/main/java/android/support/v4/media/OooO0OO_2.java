package android.support.v4.media;

import io.reactivex.ObservableEmitter;

/**
 * The app's one-liners for emitters and ids as text, kept under the name its callers use.
 */
public final class OooO0OO_2 {
    private OooO0OO_2() {
    }

    /** Fails the emitter with the message. */
    public static void OooO0o(String message, ObservableEmitter emitter) {
        emitter.onError(new Throwable(message));
    }

    /** The builder's text followed by the value and the suffix. */
    public static String OooO0Oo(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
