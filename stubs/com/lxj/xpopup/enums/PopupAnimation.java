// Stand-in for XPopup (com.lxj.xpopup, not served): how a popup appears.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** At once, with no animation. */
    NoAnimation,
    /** Fading in while unrolling downwards from its top edge. */
    ScrollAlphaFromTop
}
