/*
 * WebView that takes part in nested scrolling as a child, so that an enclosing parent can take
 * part of each vertical drag and fling through NestedScrollingChildHelper. For each move,
 * onTouchEvent offers the delta to the parent first, works out how much the WebView's own scroll
 * can absorb, reports the leftover and forwards a shifted copy of the event to the WebView. While
 * the parent moves content, the WebView gets one cancel; when the parent stops, the drag restarts
 * with a synthetic down. scrollOffset sums the parent's shifts so that later events share
 * coordinates.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.VelocityTrackerCompat;

/**
 * 实现NestedScrollingChild接口的自定义WebView
 * 处理滑动效果以及滑动冲突
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    /**
     * Last finger y, reduced by any window shift; each move's delta is taken from it.
     */
    private int lastY;
    public int lastScrollY;
    /**
     * Both arrays are reused for every nested dispatch.
     */
    private final int[] scrollConsumed = new int[2];
    private final int[] nestedOffsets = new int[2];

    private VelocityTracker velocityTracker;
    private int minimumVelocity;
    private int maximumVelocity;

    // 追踪滑动的总距离
    private int scrollOffset;

    private NestedScrollingChildHelper childHelper;

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Created before setNestedScrollingEnabled, which delegates to this helper and would fail
        // if it were still null.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Copy shifted by the parent's consumption and sent to the WebView during moves; it is
        // recycled before returning.
        MotionEvent ev = MotionEvent.obtain(event);
        boolean returnValue = false;
        final int action = MotionEventCompat.getActionMasked(event);
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        if (action == MotionEvent.ACTION_DOWN) scrollOffset = 0;

        // y is read before the shift, so each delta comes from the raw touch position.
        final int y = (int) event.getY();
        event.offsetLocation(0, scrollOffset);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastY 500 and y 480 give 20.
                int deltaY = lastY - y;
                // nestedOffsets fills the consumed slot, so it receives the parent's consumed dy,
                // which is taken off deltaY; scrollConsumed fills the window-offset slot.
                if (dispatchNestedPreScroll(0, deltaY, nestedOffsets, scrollConsumed)) {
                    deltaY -= nestedOffsets[1];
                    ev.offsetLocation(0, scrollConsumed[1]);
                    scrollOffset += scrollConsumed[1];
                }

                lastScrollY = getScrollY();
                lastY = y - scrollConsumed[1];

                int oldY = lastScrollY;
                // Scroll cannot go below 0: at scroll 0, a delta of -30 leaves -30 over; at scroll
                // 100, a delta of 20 reaches 120 and leaves 0.
                int newScrollY = Math.max(0, oldY + deltaY);
                deltaY -= newScrollY - lastScrollY;

                // The leftover goes to the parent as unconsumed dy, and any returned shift moves
                // lastY, ev and scrollOffset alike.
                if (dispatchNestedScroll(0, newScrollY - deltaY, 0, deltaY, scrollConsumed)) {
                    lastY -= scrollConsumed[1];
                    ev.offsetLocation(0, scrollConsumed[1]);
                    scrollOffset += scrollConsumed[1];
                }

                // 父布局参与了滑动时，向WebView发送一次取消事件
                if (nestedOffsets[1] != 0 || scrollConsumed[1] != 0) {
                    // Sent once per interruption; nestedCancelSent blocks repeats until the parent
                    // stops moving.
                    if (!nestedCancelSent) {
                        nestedCancelSent = true;
                        MotionEvent cancelEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        super.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                } else {
                    if (nestedCancelSent) {
                        nestedCancelSent = false;
                        // The copy is replayed as a down so the WebView restarts the drag where
                        // the finger now is; returnValue stays false for this event.
                        ev.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(ev);
                    } else {
                        returnValue = super.onTouchEvent(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                // Starts a vertical nested scroll at the start of every gesture, and the cancel
                // state is cleared.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(event);
                nestedCancelSent = false;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Tracked here and skipped by the tracker call after the switch, so it is added
                // only once.
                velocityTracker.addMovement(event);
                returnValue = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                // Velocity is in pixels per second and capped at maximumVelocity; the next line
                // flips its sign so that an upward fling is positive, like deltaY.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);

                float velocityY = -VelocityTrackerCompat.getYVelocity(velocityTracker, pointerId);
                if (Math.abs(velocityY) > minimumVelocity) {
                    // Above the minimum, the parent may take the fling in pre-fling; otherwise it
                    // is reported as a fling the child consumed.
                    if (!dispatchNestedPreFling(0, velocityY)) {
                        dispatchNestedFling(0, velocityY, true);
                    }
                }

                if (velocityTracker != null) {
                    // Cleared rather than recycled, so the same tracker serves the next gesture.
                    velocityTracker.clear();
                }

                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;

            default:
                break;
        }

        // Every other action is tracked here, using the event already shifted by scrollOffset.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL
                && action != MotionEvent.ACTION_POINTER_DOWN) {
            velocityTracker.addMovement(event);
        }
        ev.recycle();
        return returnValue;
    }

    /**
     * True from the cancel sent to the WebView until the parent stops moving or a new down
     * arrives.
     */
    private boolean nestedCancelSent;

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
