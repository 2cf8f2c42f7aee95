/*
 * Supplies a pager with exactly two pages, each a new BuyListFragment whose "type" argument is the
 * page position plus one, so page 0 gets 1 and page 1 gets 2.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garretro.hm.hmyouzhu.ui.issue.BuyListFragment;

public class IssueBuyPageAdapter extends FragmentStatePagerAdapter {

    public IssueBuyPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position + 1);
        Fragment fragment = new BuyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
