/*
 * Banner adapter built on CarouselPagerAdapter, overriding its real item count and per-position
 * view hooks; its only constructor is protected.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.garretro.hm.hmyouzhu.widget.CarouselPagerAdapter;

public class MainMaterialBannerAdapter extends CarouselPagerAdapter {
    @Override
    public int getRealCount() {
        throw null;
    }

    @Override
    public View getView(View view, ViewGroup container, int position) {
        throw null;
    }

    protected MainMaterialBannerAdapter() {
        super(null);
    }
}
