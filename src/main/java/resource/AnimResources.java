package resource;

/**
 * Window animation styles of the arrow popup.
 * Compile-time constants: each equals the id that res/values/public.xml pins for the same name.
 */
public final class AnimResources {
    public static final int UI_Animation_PopDownMenu_Center = 2131755710;
    public static final int UI_Animation_PopDownMenu_Left = 2131755711;
    public static final int UI_Animation_PopDownMenu_Right = 2131755712;
    public static final int UI_Animation_PopUpMenu_Center = 2131755713;
    public static final int UI_Animation_PopUpMenu_Left = 2131755714;
    public static final int UI_Animation_PopUpMenu_Right = 2131755715;
}
