/*
 * Keeps the category strip in step with the shopping ViewPager. When a page is selected, the
 * previously selected category is cleared, the new one is marked, and its name is saved in the
 * fragment's "name" argument. The fragment's selectedIndex is then moved to the new page.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import java.util.List;

class ClassifyPageListener implements ViewPager.OnPageChangeListener {
    final ShoppingFragment fragment;
    final List classifyList;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    ClassifyPageListener( ShoppingFragment shoppingFragment,  List list) {
        this.fragment = shoppingFragment;
        this.classifyList = list;
    }

    @Override
    public void onPageSelected(int position) {
         ClassifyListEntity classifyListEntity = (ClassifyListEntity) this.classifyList.get(position);
        ((ClassifyListEntity) this.fragment.classifyAdapter.getItem( this.fragment.selectedIndex)).setSelected(false);
        classifyListEntity.setSelected(true);
        this.fragment.getArguments().putString("name", classifyListEntity.getCategoryName());
        this.fragment.selectedIndex = position;
        this.fragment.classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
