package com.garretro.hm.hmyouzhu.ui.home;

import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import java.util.List;

/**
 * Keeps the category list's highlight and the fragment's "name" argument in step when the user
 * swipes the pager.
 */
class ClassifyPageListener implements ViewPager.OnPageChangeListener {
    final ShoppingFragment fragment;
    final List classifyList;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    ClassifyPageListener( ShoppingFragment shoppingFragment,  List list) {
        this.fragment = shoppingFragment;
        this.classifyList = list;
    }

    @Override
    public void onPageSelected(int i) {
         // The old item is deselected using the previous selectedIndex, so the index must be
         // updated only afterwards. The list is the fragment's own instance, which is refilled in
         // place.
         ClassifyListEntity classifyListEntity = (ClassifyListEntity) this.classifyList.get(i);
        ((ClassifyListEntity) this.fragment.classifyAdapter.getItem( this.fragment.selectedIndex)).setSelected(false);
        classifyListEntity.setSelected(true);
        this.fragment.getArguments().putString("name", classifyListEntity.getCategoryName());
        this.fragment.selectedIndex = i;
        this.fragment.classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
