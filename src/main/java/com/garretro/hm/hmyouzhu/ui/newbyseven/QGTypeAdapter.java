/*
 * Makes one pager page for each BeanQGType in the given list. The page count and titles come from
 * that list. Each page is a new QGTypeFragment whose arguments carry the type's id under "id", the
 * key that QGTypeFragment.initData reads.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class QGTypeAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored as passed in; getCount and getPageTitle read it on every call.
     */
    private List<BeanQGType> types;

    public QGTypeAdapter(@NonNull FragmentManager fm, List<BeanQGType> list) {
        super(fm);
        types = list;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentStatePagerAdapter calls getItem only for a
        // position that has no live fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("id", types.get(position).id);
        Fragment fragment = new QGTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).name;
    }
}
