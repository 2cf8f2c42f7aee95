/*
 * Keeps the dot indicator in step with the picture pager on GoodsDetailFragment by mapping each
 * selected page onto a real picture index.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import androidx.viewpager.widget.ViewPager;

class GoodsDetailPageListener extends ViewPager.SimpleOnPageChangeListener {
    final GoodsDetailFragment fragment;

    GoodsDetailPageListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Reduces the pager position modulo the real picture count; with 3 pictures, position 7
        // gives 1. getRealCount must be non-zero, as zero throws ArithmeticException.
        int realPosition = position % fragment.picturePageAdapter.getRealCount();
        fragment.llDotGroup.setSelectPosition(realPosition);
    }
}
