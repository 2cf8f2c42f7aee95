package app.ui.resource;

/**
 * View ids of the dialog layouts.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class id {
    public static final int btn_dialog_negative = 2131230844;
    public static final int btn_dialog_positive = 2131230845;
    public static final int dl_line = 2131230873;
    public static final int lLayout_content = 2131231117;
    public static final int sLayout_content = 2131231429;
    public static final int tv_cancel = 2131231523;
    public static final int tv_dialog_message = 2131231571;
    public static final int tv_dialog_title = 2131231572;
}
