/*
 * When a tab is selected, the fragment's category becomes the id of the entry at that tab's
 * position. Paging is reset to page 1 with loading-more off, and the data is reloaded.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

class QGTypeTabListener implements TabLayout.OnTabSelectedListener {

    final JCXGTabsCallback owner;
    final List types;

    QGTypeTabListener(JCXGTabsCallback owner, List types) {
        this.owner = owner;
        this.types = types;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions line up with the list only because the tabs were added in list order. A
        // mismatch picks the wrong id or throws.
        owner.fragment.categoryId = ((BeanQGType) types.get(tab.getPosition())).id;
        // Resetting the page and the flag before loadData makes the new category start from its
        // first page.
        owner.fragment.page = 1;
        owner.fragment.loadingMore = false;
        owner.fragment.loadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
