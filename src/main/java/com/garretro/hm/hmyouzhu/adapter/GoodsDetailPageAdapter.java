/*
 * Supplies pager pages by position and builds a new fragment with a fresh argument bundle on each
 * getItem call.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garretro.hm.hmyouzhu.ui.goods.GoodsSpecFragment;

/**
 * As a FragmentStatePagerAdapter, it may destroy pages that scroll away and save their state, so
 * getItem can be called again for the same position.
 */
public class GoodsDetailPageAdapter extends FragmentStatePagerAdapter {

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0: {
                Bundle args = new Bundle();
                throw new NullPointerException();
            }
            case 1: {
                Bundle args = new Bundle();

                // Position 1 yields the specification fragment with an empty Bundle.
                fragment = new GoodsSpecFragment();
                fragment.setArguments(args);
                break;
            }
            default: {
                Bundle args = new Bundle();
                throw new NullPointerException();
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    protected GoodsDetailPageAdapter() {
        super(null);
    }
}
