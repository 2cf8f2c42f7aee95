/*
 * Backs a five-tab pager with one order-list fragment per title. Each page is a new
 * OrderListFragment whose arguments carry user_type 1, pageType 1, the tab title and a type equal
 * to position + 1, so the tabs map to types 1 through 5. The ALTERNATE listener is set on every
 * fragment it creates.
 */
package com.garretro.hm.hmyouzhu.adapter;

import app.toast.Logger2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garretro.hm.hmyouzhu.ui.order.OrderListFragment;
import app.ui.listeners.OrderListHelper;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The number of titles sets the page count, and each title's index decides its page's type
     * argument.
     */
    private String[] titles = {"待付", "量尺", "配送", "安装", "验收"};


    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("user_type", 1);
        // Type is 1-based. For example, the "验收" tab at position 4 gets type 5.
        args.putInt("type", position + 1);
        args.putInt("pageType", 1);
        args.putString("name", titles[position]);
        Logger2.logWarn("type" + position);

        Fragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        ((OrderListFragment) fragment)
                .setListener(OrderListHelper.ALTERNATE);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Logger2.logWarn("type" + "getPageTitle");
        return titles[position];
    }
}
