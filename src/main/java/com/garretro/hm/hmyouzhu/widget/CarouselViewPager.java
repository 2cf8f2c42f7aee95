package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that moves to the next page every AUTO_SCROLL_MS while it is started
 * (setLifeCycle(0)) and has more than one page; setLifeCycle(1) stops it. A CarouselPagerAdapter
 * is shown from its start position.
 */
public class CarouselViewPager extends ViewPager {

    static final long AUTO_SCROLL_MS = 3000;

    private final Runnable autoScrollTask = () -> autoScroll(this);
    private boolean stopped = false;

    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof CarouselPagerAdapter) {
            setCurrentItem(((CarouselPagerAdapter) adapter).getStartPosition(), false);
        }
        scheduleAutoScroll();
    }

    /**
     * 0 starts the automatic scrolling, 1 stops it.
     */
    public void setLifeCycle(int state) {
        stopped = state == 1;
        scheduleAutoScroll();
    }

    private void scheduleAutoScroll() {
        removeCallbacks(autoScrollTask);
        if (!stopped && getAdapter() != null && getAdapter().getCount() > 1) {
            postDelayed(autoScrollTask, AUTO_SCROLL_MS);
        }
    }

    /**
     * One step of the automatic scrolling: the next page, or back to the start position after the
     * last one; then the next step is scheduled.
     */
    public static void autoScroll(CarouselViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (pager.stopped || adapter == null) {
            return;
        }
        if (pager.getCurrentItem() + 1 < adapter.getCount()) {
            new AutoScrollTask(pager).run();
        } else if (adapter instanceof CarouselPagerAdapter) {
            pager.setCurrentItem(((CarouselPagerAdapter) adapter).getStartPosition(), false);
        } else {
            pager.setCurrentItem(0, false);
        }
        pager.scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }
}
