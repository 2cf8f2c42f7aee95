/*
 * A ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically beyond the system touch slop, and passes every scroll-position change to an optional
 * ScrollListener set with setScrollViewListener.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollview extends ScrollView {
    private ScrollListener scrollViewListener = null;
    private int touchSlop;
    private int lastTouchY;

    public RecyclerScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    public RecyclerScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ev.getRawX();
                // Raw screen coordinates are used so that this view's own scrolling does not shift
                // the reading. lastTouchY is set only here, so each move is compared with the down
                // point, not with the previous move.
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int touchY = (int) ev.getRawY();
                int dy = touchY - lastTouchY;
                // Only vertical travel counts. With a slop of 16 px, a move 20 px above or below
                // the down point returns true, and the scroll view takes over the gesture.
                if (Math.abs(dy) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrolled(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollListener {
        void onScrolled(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
