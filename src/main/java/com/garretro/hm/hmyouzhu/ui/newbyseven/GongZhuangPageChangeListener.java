package com.garretro.hm.hmyouzhu.ui.newbyseven;

import androidx.viewpager.widget.ViewPager;

class GongZhuangPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final GongZhuangActivity activity;

    GongZhuangPageChangeListener(GongZhuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 banners, page 7 selects dot 1; getRealCount() must not be 0 or the modulo throws.
        super.onPageSelected(position);
        // The pager loops, so map the page back onto the real banner count
        this.activity.llDotGroup.setSelectPosition(position % this.activity.bannerAdapter.getRealCount());
    }
}
