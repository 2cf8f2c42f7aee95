package app.ui.resource;

/**
 * Colour resource ids.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class ColorResources {
    public static final int line_color = 2131034237;
}
