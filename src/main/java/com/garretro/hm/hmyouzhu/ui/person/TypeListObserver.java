/*
 * Passes a successful type-list response to SelectTypeFragment.setTypeList. Network and API errors
 * are ignored, so the fragment keeps its previous list.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import java.util.List;

import app.net.ApiObserver;

class TypeListObserver extends ApiObserver {
    final SelectTypeFragment selectTypeFragment;

    TypeListObserver(SelectTypeFragment fragment) {
        selectTypeFragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        List list = (List) data;
        selectTypeFragment.setTypeList(list);
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onApiError(String code, String msg) {
    }
}
