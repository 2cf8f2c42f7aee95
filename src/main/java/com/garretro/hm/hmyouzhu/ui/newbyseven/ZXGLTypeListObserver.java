/*
 * Receives the type list for a ZXGLFragment and puts a preselected catch-all entry at its front.
 * It hands the list to setupTypeAdapter, then loads list items for id 2.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

class ZXGLTypeListObserver extends ApiObserver {

    final ZXGLFragment fragment;

    ZXGLTypeListObserver(ZXGLFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        List list = (List) o;
        // A null list skips the extra entry and the adapter setup, but loadBaikeList(2) still
        // runs.
        if (list != null) {
            // Prepend an "all" entry before handing the types to the fragment
            BeanQGType beanQGType = new BeanQGType();
            beanQGType.name = "全部";
            beanQGType.isSelected = true;
            // Id 2 and type ENCYCLOPEDIAS match the inner entry and the id passed to loadBaikeList
            // below, so the prepended entry and the first load refer to the same category.
            beanQGType.id = 2;
            beanQGType.list = new ArrayList<>();
            BeanQGTypeList beanQGTypeList = new BeanQGTypeList();
            beanQGType.list.add(beanQGTypeList);
            beanQGTypeList.setId(2);
            beanQGTypeList.setName("全部");
            beanQGTypeList.setType("ENCYCLOPEDIAS");
            beanQGType.type = "ENCYCLOPEDIAS";
            list.add(0, beanQGType);
            ZXGLFragment.setupTypeAdapter(this.fragment, list);
        }
        this.fragment.loadBaikeList(2);
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onApiError(String msg, String code) {
    }
}
