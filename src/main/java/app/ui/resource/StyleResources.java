package app.ui.resource;

/**
 * Style resource ids.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class StyleResources {
    public static final int ActionSheetDialogStyle = 2131755705;
    public static final int AlertDialogStyle = 2131755706;
}
