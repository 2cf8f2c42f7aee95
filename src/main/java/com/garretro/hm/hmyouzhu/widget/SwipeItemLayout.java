/*
 * Row container for a RecyclerView. The first child fills the row's width, and the others are
 * placed one after another past its right edge. Opening the row means scrolling it horizontally by
 * up to the menus' total width. The nested listener watches the list's touches, decides when a
 * horizontal drag belongs to a row, moves that row with setOffset, and on release snaps it fully
 * open or shut. It also keeps the one open row in openItem, and closes that row when a new touch
 * lands elsewhere.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row whose first child is the content and whose other children are menu buttons laid out
 * to the right of it. Swiping the row left (through OnSwipeItemTouchListener on the list) reveals
 * the menu; it stays open when dragged past half the menu width, otherwise it closes.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row always takes the full width it is offered, and the menus add to the scroll
        // range, not to the measured width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // The content child is forced to the row width; each menu child gets its own layout
            // width, capped at the row width. Menus are first measured with wrap-content height.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, i == 0 ? lp.height : LayoutParams.WRAP_CONTENT));
            if (i == 0) {
                // Only the content child decides the row height; the menus follow it in the second
                // pass.
                height = child.getMeasuredHeight();
            }
        }
        // Second pass: each menu is re-measured at its own width with exactly the content's
        // height. For example, content 200 px tall makes every menu 200 px tall.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed side by side from x = 0, so with a 1080 px content child a 150 px
        // menu spans 1080 to 1230 and is visible only after scrolling.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * The total width of the menu children.
     */
    int getMenuWidth() {
        // The width is summed from measured widths, so it is 0 before the first measure.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    void setOffset(int offset) {
        // The offset is clamped to 0 to menu width. With menus totalling 300 px, 420 becomes 300
        // and -50 becomes 0.
        scrollTo(Math.max(0, Math.min(offset, getMenuWidth())), 0);
    }

    public boolean isOpen() {
        // Any positive scroll counts as open, including a row left part-way.
        return getScrollX() > 0;
    }

    public void close() {
        scrollTo(0, 0);
    }

    /**
     * Drives the swipe of SwipeItemLayout rows in a RecyclerView; only one row is open at a time,
     * and a touch elsewhere closes it.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * This is the platform's minimum move, in pixels, before a touch counts as a drag.
         */
        private final int touchSlop;
        private SwipeItemLayout target;
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;
        /**
         * This is the row's scroll at touch-down, so a drag on an already open row moves on from
         * where the row is.
         */
        private int startOffset;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    target = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // If another row is open, a touch elsewhere closes it and takes the whole
                    // gesture. dragging stays false, so the rest of that gesture does nothing.
                    if (openItem != null && openItem != target) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    startOffset = target == null ? 0 : target.getScrollX();
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // A drag is claimed only on a row, only past the slop, and only when it is
                    // more horizontal than vertical; vertical moves are left to the list's
                    // scrolling.
                    if (target != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // The request goes to the list's parent, so an outer scrolling container
                        // does not take the horizontal drag.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || target == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving left gives a negative dx, which raises the offset. From startOffset
                    // 0, a finger moved 120 px left gives offset 120.
                    target.setOffset(startOffset - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release snaps by half the menu width: with 300 px of menus, a scroll of 160
                    // opens fully, while 150 closes.
                    if (target.getScrollX() > target.getMenuWidth() / 2) {
                        target.setOffset(target.getMenuWidth());
                        openItem = target;
                    } else {
                        target.close();
                        openItem = null;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
