// Stand-in for XPopup (com.lxj.xpopup, not served): a popup shown in the middle of the screen, on a white
// rounded card, at most 80% of the screen wide.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        popupInfo.atView = null; // always in the middle
        FrameLayout content = getPopupContentView();
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(15 * getResources().getDisplayMetrics().density);
        content.setBackground(card);
        if (popupInfo.popupWidth <= 0) popupInfo.popupWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        return super.show();
    }
}
