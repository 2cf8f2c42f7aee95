package res;

/**
 * View ids of activity_zoom_preview.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class IdResources {
    public static final int ll_dot_group = 2131231160;
    public static final int vp_browse_photo = 2131231874;
}
