package resource;

/**
 * Colour resource ids.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class ColorRes {
    public static final int white = 2131034245;
}
