package android.support.v4.media;

/** Starts a builder with the text (readable name of OooO0o_2.OooO0OO). */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder build(String text) {
        return OooO0o_2.OooO0OO(text);
    }
}
