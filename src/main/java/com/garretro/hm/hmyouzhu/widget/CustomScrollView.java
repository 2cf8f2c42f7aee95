/*
 * Checks each vertical scroll change against the edges of the content and calls the matching
 * OnScrollListener method.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that tells its listener when a scroll reaches the top or the bottom of its content.
 */
public class CustomScrollView extends NestedScrollView {

    private OnScrollListener onScrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing is reported without a listener, or for horizontal-only changes, which leave t
        // equal to oldt.
        if (onScrollListener == null || t == oldt) {
            return;
        }
        View content = getChildAt(0);
        if (t <= 0) {
            onScrollListener.onScrollToTop();
        } else if (content != null && t + getHeight() >= content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()) {
            onScrollListener.onScrollToBottom();
        }
    }

    public interface OnScrollListener {
        void onScrollToTop();

        void onScrollToBottom();
    }
}
