// Stand-in for XPopup (com.lxj.xpopup, not served): the base of every popup. show() lays it over the whole
// window of the activity it was made in (on the decor view): a full-size layer, dimmed when hasShadowBg, that holds
// the content (getImplLayoutId, inflated and then onCreate on the first show) in the middle, or just below
// PopupInfo.atView. A touch on the layer outside the content or the back key dismisses it when allowed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private final ContentFrame content;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        content = new ContentFrame(context);
        content.setClickable(true); // touches on the content stay in it
        addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's content; 0 when the subclass builds it in onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once the content is in place, before the popup is first seen. */
    protected void onCreate() {
    }

    /** The view the content is laid out in. */
    protected FrameLayout getPopupContentView() {
        return content;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = activityOf(getContext());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (!created) {
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            created = true;
            onCreate();
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x7F000000);
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (popupInfo.atView != null) {
            int[] anchor = new int[2];
            int[] window = new int[2];
            popupInfo.atView.getLocationInWindow(anchor);
            decor.getLocationInWindow(window);
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = popupInfo.popupWidth > 0 ? 0 : anchor[0] - window[0];
            params.topMargin = anchor[1] - window[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        } else {
            params.gravity = Gravity.CENTER;
            params.leftMargin = 0;
            params.topMargin = popupInfo.offsetY;
        }
        content.setLayoutParams(params);
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        animateIn();
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        content.animate().cancel();
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            content.removeAllViews();
            created = false;
        }
    }

    private void animateIn() {
        content.setAlpha(1f);
        content.setScaleY(1f);
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation == PopupAnimation.NoAnimation) return;
        content.setAlpha(0f);
        if (animation == PopupAnimation.ScrollAlphaFromTop) {
            content.setPivotX(0f);
            content.setPivotY(0f);
            content.setScaleY(0f);
        }
        content.animate().alpha(1f).scaleY(1f).setDuration(300).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches this layer is outside the content.
        if (event.getAction() == MotionEvent.ACTION_UP && !Boolean.FALSE.equals(popupInfo.dismissOnTouchOutside)) {
            Rect rect = new Rect();
            content.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !Boolean.FALSE.equals(popupInfo.dismissOnBackPressed)) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("a popup must be made with an activity's context");
    }

    /** Holds the content, keeping it within PopupInfo.maxHeight. */
    private final class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = popupInfo != null ? popupInfo.maxHeight : 0;
            if (max > 0) {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(max, size);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
