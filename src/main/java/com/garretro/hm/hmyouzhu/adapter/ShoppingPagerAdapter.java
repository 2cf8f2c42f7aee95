/*
 * Pager adapter that creates a new MainMaterialFragment for each category, passing the entity as a
 * parcelable under "classify_data". setClassifyList must be called before the pager asks for
 * getCount, which reads the list directly.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.ui.shopping.MainMaterialFragment;

import java.util.List;

//分类列表fragment adapter
public class ShoppingPagerAdapter extends FragmentStatePagerAdapter {
    private List<ClassifyListEntity> classifyList;

    public ShoppingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setClassifyList(List<ClassifyListEntity> classifyList) {
        this.classifyList = classifyList;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the list has not been set yet.
        return classifyList.size();
    }

    @Override
    public Fragment getItem(int position) {
        ClassifyListEntity entity = classifyList.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("classify_data", entity);
        MainMaterialFragment fragment = new MainMaterialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
