package app.ui.resource;

/**
 * View ids of the dialog, loading and toast layouts.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class IdResources {
    public static final int btn_dialog_negative = 2131230844;
    public static final int btn_dialog_positive = 2131230845;
    public static final int dl_line = 2131230873;
    public static final int tv_dialog_message = 2131231571;
    public static final int tv_dialog_title = 2131231572;
    public static final int tv_loading_title = 2131231655;
    public static final int tv_toast = 2131231799;
}
