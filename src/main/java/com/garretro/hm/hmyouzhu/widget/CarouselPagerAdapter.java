package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Endless banner adapter: with two or more real items the pager gets LOOP_COPIES copies of them
 * and starts in the middle, on a copy of item 0, so it can be swiped or scrolled either way for a
 * long time. Subclasses get the raw pager position and fold it with position % getRealCount().
 */
public abstract class CarouselPagerAdapter extends RecyclingPagerAdapter {

    static final int LOOP_COPIES = 1000;

    private final ViewPager viewPager;

    public CarouselPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public abstract int getRealCount();

    /**
     * Builds the page for a raw pager position. Subclasses override this or createItemView.
     */
    public View getView(View convertView, ViewGroup container, int position) {
        return createItemView(convertView, container, position);
    }

    public View createItemView(View convertView, ViewGroup container, int position) {
        throw new UnsupportedOperationException("override getView or createItemView");
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getView(convertView, parent, position);
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount > 1 ? realCount * LOOP_COPIES : realCount;
    }

    /**
     * The pager position of the middle copy of item 0, or 0 without looping.
     */
    public int getStartPosition() {
        int realCount = getRealCount();
        return realCount > 1 ? realCount * (LOOP_COPIES / 2) : 0;
    }

    /**
     * Pages are rebuilt on a data change, and the pager goes back to the first item.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (viewPager != null && viewPager.getAdapter() == this) {
            viewPager.setCurrentItem(getStartPosition(), false);
        }
    }
}
