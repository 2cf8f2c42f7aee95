package resource;

/**
 * View ids of layout_common_popup.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class IdResources {
    public static final int fl_content = 2131230965;
    public static final int iv_arrow_down = 2131231020;
    public static final int iv_arrow_up = 2131231023;
}
