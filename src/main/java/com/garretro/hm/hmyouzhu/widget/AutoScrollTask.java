/*
 * Runnable that moves a CarouselViewPager forward by exactly one page per run, by reading its
 * current item and selecting the index after it.
 */
package com.garretro.hm.hmyouzhu.widget;

public final class AutoScrollTask implements Runnable {
    public final CarouselViewPager pager;

    public AutoScrollTask(CarouselViewPager carouselViewPager) {
        this.pager = carouselViewPager;
    }

    @Override
    public final void run() {
        CarouselViewPager carouselViewPager = this.pager;
        carouselViewPager.setCurrentItem(carouselViewPager.getCurrentItem() + 1);
    }
}
