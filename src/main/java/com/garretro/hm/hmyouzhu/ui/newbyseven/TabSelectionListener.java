package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    final TabTypesObserver observer;

    final List types;

    TabSelectionListener(TabTypesObserver observer, List types) {
        this.observer = observer;
        this.types = types;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions must line up with the types list; categoryId is set before reloadData so the
        // reload uses it.
        this.observer.fragment.categoryId = ((BeanQGType) this.types.get(tab.getPosition())).id;
        this.observer.fragment.reloadData();
    }
}
