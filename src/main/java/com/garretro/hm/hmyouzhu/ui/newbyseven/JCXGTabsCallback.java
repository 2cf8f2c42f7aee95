/*
 * Builds the fragment's category tabs from the fetched list, one tab per entry and labelled with
 * its name. It then makes the first entry's id the category, loads its data, and registers a
 * listener that reloads when a tab is selected.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.net.ApiObserver;

class JCXGTabsCallback extends ApiObserver {
    final JCXGFragment fragment;

    JCXGTabsCallback(JCXGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        List<BeanQGType> data = (List<BeanQGType>) result;
        // A null or empty list leaves the tabs, the category and the listener untouched.
        if (data != null && !data.isEmpty()) {
            for (BeanQGType t : data) {
                TabLayout tableLayout = fragment.tableLayout;
                tableLayout.addTab(tableLayout.newTab().setText(t.name));
            }
            fragment.categoryId = data.get(0).id;
            fragment.loadData();
            // The listener is registered only after the tabs exist, so selecting the first tab
            // while they are added cannot start a second load.
            this.fragment.tableLayout.addOnTabSelectedListener(new QGTypeTabListener(this, data));
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onApiError(String code, String msg) {

    }
}
