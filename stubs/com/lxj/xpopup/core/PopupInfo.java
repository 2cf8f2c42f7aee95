// Stand-in for XPopup (com.lxj.xpopup, not served): the settings a popup is shown with (set through XPopup.Builder).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    /** Shown just below this view when set; else in the middle of the screen. */
    public View atView;
    public Boolean hasShadowBg = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPressed = true;
    /** When true, a dismissed popup drops its content, which is made anew if it is shown again. */
    public boolean isDestroyOnDismiss = false;
    public int offsetY;
    /** Width in px of the popup's content; 0 for its own. */
    public int popupWidth;
    /** Greatest height in px of the popup's content; 0 for no limit. */
    public int maxHeight;
    public PopupAnimation popupAnimation;
}
