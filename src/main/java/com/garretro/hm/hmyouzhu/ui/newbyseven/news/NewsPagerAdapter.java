/*
 * Pager adapter with one tab per entry in titles; each getItem call makes a fresh NewsFragment
 * whose arguments hold the current user's type, a type code and the tab title.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util3.UserDataHelper;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles = {"综合", "图片", "视频"};

    public NewsPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Read from the current user on every call.
        bundle.putInt("user_type", UserDataHelper.getCurrentUser().getType());
        // Type code is position plus 2: tabs 0, 1 and 2 get 2, 3 and 4.
        bundle.putInt("type", position + 2);
        bundle.putString("name", titles[position]);
        Fragment fragment = new NewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
