// Stand-in for XPopup (com.lxj.xpopup, not served): XPopup.Builder gathers the settings of a popup and hands
// them to the popup it builds or is given; show() then shows it.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    private static final int PRIMARY_COLOR = Color.parseColor("#121212");

    /** The colour of a list popup's chosen row and check mark. */
    public static int getPrimaryColor() {
        return PRIMARY_COLOR;
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) { popupInfo.hasShadowBg = hasShadowBg; return this; }

        public Builder dismissOnTouchOutside(Boolean dismiss) { popupInfo.dismissOnTouchOutside = dismiss; return this; }

        public Builder dismissOnBackPressed(Boolean dismiss) { popupInfo.dismissOnBackPressed = dismiss; return this; }

        public Builder isDestroyOnDismiss(boolean destroy) { popupInfo.isDestroyOnDismiss = destroy; return this; }

        public Builder offsetY(int offsetY) { popupInfo.offsetY = offsetY; return this; }

        public Builder popupWidth(int width) { popupInfo.popupWidth = width; return this; }

        public Builder maxHeight(int maxHeight) { popupInfo.maxHeight = maxHeight; return this; }

        public Builder atView(View atView) { popupInfo.atView = atView; return this; }

        public Builder popupAnimation(PopupAnimation animation) { popupInfo.popupAnimation = animation; return this; }

        /** Gives the popup these settings; show() on it shows it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** A centre popup listing data under the title; a click reports the row to the listener. */
        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            CenterListPopupView popup = new CenterListPopupView(context).setStringData(title == null ? null : title.toString(), data, null).setOnSelectListener(listener);
            return asCustom(popup);
        }

        /** A centre popup with a text field; confirm hands the text to the listener. */
        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                           CharSequence hint, OnInputConfirmListener listener) {
            return asCustom(new InputConfirmPopupView(context, title, content, inputContent, hint, listener));
        }
    }
}
