package app.ui.resource;

/**
 * String resource ids.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class StringResources {
    public static final int confirm = 2131689591;
    public static final int message_network_unavailable = 2131689606;
}
