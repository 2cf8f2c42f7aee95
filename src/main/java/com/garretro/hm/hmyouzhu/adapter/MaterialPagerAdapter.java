/*
 * Pages through material categories. Each page is a new MaterialListFragment that receives its
 * category entity as the Parcelable argument "classify_data", and each tab title is that
 * category's name. setClassifyList must run before the pager asks for the count.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.ui.shopping.MaterialListFragment;

import java.util.List;

/**
 * Material category pager adapter.
 */
public class MaterialPagerAdapter extends FragmentStatePagerAdapter {

    private List<ClassifyListEntity> classifyList;

    public MaterialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setClassifyList(List<ClassifyListEntity> classifyList) {
        this.classifyList = classifyList;
    }

    @Override
    public int getCount() {
        return classifyList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Passing the entity through arguments rather than a field lets it survive the fragment
        // being recreated by FragmentStatePagerAdapter's state restore.
        bundle.putParcelable("classify_data", classifyList.get(position));
        Fragment fragment = new MaterialListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classifyList.get(position).getCategoryName();
    }

}
