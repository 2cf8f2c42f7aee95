/*
 * Serves three tabs titled from a fixed array; each page is a new IssueListFragment whose "type"
 * argument is its position plus one.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garretro.hm.hmyouzhu.ui.issue.IssueListFragment;

public class IssuePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Both the tab count and the titles come from this array, so adding a title adds a tab.
     */
    private String[] titles = new String[]{"我的发布", "我的关注", "我的回复"};

    public IssuePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Tab 0 becomes type 1, tab 1 type 2 and tab 2 type 3, the same numbers that
        // IssueListAdapter's mode checks.
        bundle.putInt("type", position + 1);
        Fragment fragment = new IssueListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
