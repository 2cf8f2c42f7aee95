package android.support.v4.media;

import io.reactivex.ObservableEmitter;

/**
 * The app's one-liners for emitters and ids as text.
 */
public final class EmitterAndTextHelpers {
    private EmitterAndTextHelpers() {
    }

    /** Fails the emitter with the message. */
    public static void emitError(String message, ObservableEmitter emitter) {
        emitter.onError(new Throwable(message));
    }

    /** The builder's text followed by the value and the suffix. */
    public static String textWithValue(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
