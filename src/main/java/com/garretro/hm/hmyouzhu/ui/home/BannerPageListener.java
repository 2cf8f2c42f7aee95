/*
 * Keeps the banner's dot indicator in step with the pager by folding each selected page index into
 * the adapter's real item count.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import androidx.viewpager.widget.ViewPager;

class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {

    final HomeFragment homeFragment;

    BannerPageListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Example: with a real count of 3, page 7 becomes 7 % 3 = 1, so dot 1 is highlighted; a
        // real count of zero would throw ArithmeticException here.
        position = position % homeFragment.bannerAdapter.getRealCount();
        homeFragment.llDotGroup.setSelectPosition(position);
    }
}
