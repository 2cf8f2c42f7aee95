/*
 * NestedScrollView that reports every change of scroll position to an optional listener; the touch
 * and overscroll overrides pass each event to the superclass.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 带滚动监听的ScrollerView
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * Null until setScrollViewListener is called; a null listener switches the reports off.
     */
    private ScrollViewListener scrollViewListener = null;

    /**
     * Receives the view that scrolled, its new x and y scroll positions and the previous ones.
     */
    public interface ScrollViewListener {
        void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the view with its new scroll position
        // already applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (scrollViewListener != null) {
                }
                break;

            case MotionEvent.ACTION_UP:
                break;

            default:
                break;
        }
        // The touch result always comes from the superclass.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if (scrollY != 0) {
            if (scrollViewListener != null) {
            }
        }
    }
}
