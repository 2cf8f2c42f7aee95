package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Count badge drawn over an anchor view. It adds itself to the given parent (an ancestor of the
 * anchor, e.g. a FrameLayout) and follows the anchor's position: setBadgeOffset places its top
 * left corner relative to the anchor's top left corner, setBadgeMargin its top right corner
 * relative to the anchor's top right corner (moved in and down). It is shown only for a count
 * above 0.
 */
public class BadgeView extends AppCompatTextView {

    private final ViewGroup parent;
    private final View anchor;
    private int offsetX;
    private int offsetY;
    private boolean alignRight = false;

    public BadgeView(Context context, ViewGroup parent, View anchor) {
        super(context);
        this.parent = parent;
        this.anchor = anchor;
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        anchor.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * The badge is size pixels high; with round true it is also size pixels wide (a circle for
     * one or two digits).
     */
    public void setBadgeSize(int size, boolean round) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = size;
        lp.width = round ? size : ViewGroup.LayoutParams.WRAP_CONTENT;
        setMinWidth(size);
        setLayoutParams(lp);
    }

    public void setBadgeStyle(int size, boolean round) {
        setBadgeSize(size, round);
    }

    public void setBadgeOffset(int x, int y) {
        alignRight = false;
        offsetX = x;
        offsetY = y;
        place();
    }

    public void setBadgeMargin(int right, int top) {
        alignRight = true;
        offsetX = right;
        offsetY = top;
        place();
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    private void place() {
        Rect rect = new Rect(0, 0, anchor.getWidth(), anchor.getHeight());
        try {
            parent.offsetDescendantRectToMyCoords(anchor, rect);
        } catch (IllegalArgumentException e) {
            rect.offsetTo(anchor.getLeft(), anchor.getTop());
        }
        int x = alignRight ? rect.right - offsetX - getWidth() : rect.left + offsetX;
        setTranslationX(x - getLeft());
        setTranslationY(rect.top + offsetY - getTop());
    }
}
