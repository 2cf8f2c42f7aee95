/*
 * Builds the pay fragment's tab list from the server and then hands it to setupAdapter. onSuccess
 * appends one entry per returned tab, holding the tag, the money as text and the remark. It also
 * stores two separate copies of the tab's image list. onComplete adds a single placeholder entry
 * with tag 0 when nothing was added, so setupAdapter is given at least one entry. Errors are
 * passed to the parent handler and logged.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.garretro.hm.hmyouzhu.adapter.CustomPayAdapter_copy;
import com.garretro.hm.hmyouzhu.model.CustomPayEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import app.toast.GsonHolder;
import app.toast.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the saved pay tabs. Each tab becomes a CustomPayEntity in payEntities, and its images go into
 * the adapter's static maps keyed by tab id.
 */
class TabDataObserver extends ApiSubscriber {
    final CustomPayFragment_copy fragment;

    TabDataObserver(CustomPayFragment_copy fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        HttpResult response = (HttpResult) data;
        // A null or unsuccessful response adds nothing. onComplete still shows whatever payEntities
        // holds.
        if (response == null || !response.isSuccess()) return;

        MultiPageEntity pageResult = (MultiPageEntity) response.getData();
        Logger2.logWarn(GsonHolder.getGson().toJson(pageResult));

        if (pageResult == null) return;
        List<?> rawTabs = pageResult.getList();
        if (rawTabs == null || rawTabs.size() <= 0) return;

        for (int i = 0; i < rawTabs.size(); i++) {
            TabModelsBean tabModel = (TabModelsBean) rawTabs.get(i);
            List<String> existingPhotos = tabModel.getImgsList();
            // Two distinct lists start with the same content, so a later change to one map's list
            // does not show up in the other.
            ArrayList<String> selectedPhotos = new ArrayList<>();
            ArrayList<String> allPhotos = new ArrayList<>();
            // A tab without images still gets empty lists in both maps rather than no entry at
            // all.
            if (existingPhotos == null) existingPhotos = new ArrayList<>();
            selectedPhotos.addAll(0, existingPhotos);
            allPhotos.addAll(0, existingPhotos);

            CustomPayEntity entity = new CustomPayEntity();
            entity.setTag(tabModel.getId());
            // Concatenating with an empty string turns the money value into its string form for
            // the entity.
            entity.setWorkMoney(tabModel.getMoney() + "");
            entity.setWorkRemark(tabModel.getWorkMoneyComment());

            CustomPayAdapter_copy.photoLists.put(tabModel.getId(), selectedPhotos);
            CustomPayAdapter_copy.selectedLists.put(tabModel.getId(), allPhotos);
            fragment.payEntities.add(entity);
        }
    }

    @Override
    public void onComplete() {
        Logger2.logWarn("hahha");
        // The placeholder is built every time but added only to an empty list, so loaded tabs are
        // never joined by an extra blank entry.
        CustomPayEntity entity = new CustomPayEntity();
        entity.setTag(0);
        if (fragment.payEntities.isEmpty()) {
            fragment.payEntities.add(entity);
        }
        fragment.setupAdapter(fragment.payEntities);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        Logger2.logWarn(t.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
