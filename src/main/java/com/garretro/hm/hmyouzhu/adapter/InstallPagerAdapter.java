/*
 * Provides four order-status tabs, each backed by a new OrderListFragment. getItem passes the
 * fragment the current user's type, a status type derived from the tab position, pageType 0 and
 * the tab title, and gives it the OrderListHelper.DEFAULT listener. getPageTitle and getCount read
 * the same titles array, so the tabs and their labels stay in step.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garretro.hm.hmyouzhu.ui.order.OrderListFragment;
import app.ui.listeners.OrderListHelper;
import app.util3.UserDataHelper;

public class InstallPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;

    {
        titles = new String[]{"待量房",
                "待配送",
                "待安装",
                "验收完毕",
        };
    }

    public InstallPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        Bundle data = new Bundle();
        // A current user must exist when a tab is created, or this call throws
        // NullPointerException.
        data.putInt("user_type", UserDataHelper.getCurrentUser().getType());
        // 待量房 type=2
        // 待配送 type=3
        // 待安装 type=4
        data.putInt("type", position + 2);
        data.putInt("pageType", 0);
        data.putString("name", titles[position]);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(data);
        fragment.setListener(OrderListHelper.DEFAULT);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
