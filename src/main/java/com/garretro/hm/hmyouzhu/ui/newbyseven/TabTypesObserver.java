/*
 * Fills GCZSFragment's tab layout with one tab per returned category, stores the first category's
 * id, loads its data, and then attaches a tab listener that holds the category list.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import java.util.List;

import app.net.ApiObserver;

class TabTypesObserver extends ApiObserver {
    final GCZSFragment fragment;

    TabTypesObserver(GCZSFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onApiError(String msg, String code) {

    }


    @Override
    public void onSuccess(Object data) {
        List<BeanQGType> types = (List<BeanQGType>) data;
        // A null or empty list adds no tabs and no listener and leaves categoryId unchanged; the
        // failure and API-error callbacks do nothing.
        if (types != null && !types.isEmpty()) {
            for (BeanQGType type: types) {
                fragment.tableLayout.addTab(fragment.tableLayout.newTab().setText(type.name));
            }

            fragment.categoryId = types.get(0).id;
            fragment.loadData();
            fragment.tableLayout.addOnTabSelectedListener(new TabSelectionListener(this,types));
        }
    }
}
