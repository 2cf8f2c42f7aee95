package app.ui.resource;

/**
 * Animation resource ids.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class AnimRes {
    public static final int no_anim = 2130837552;
    public static final int pop_exit_no_anim = 2130837553;
}
