/*
 * Forwards a tap to NrbStrLstAdapter.showMapChooser with the adapter and the store entity captured
 * when the listener was built. The clicked view is not passed on.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.StoreListEntity;

class StoreListClickListener implements View.OnClickListener {
    final NrbStrLstAdapter storeAdapter;
    final StoreListEntity storeEntity;

    StoreListClickListener(NrbStrLstAdapter nrbStrLstAdapter, StoreListEntity storeListEntity) {
        this.storeAdapter = nrbStrLstAdapter;
        this.storeEntity = storeListEntity;
    }

    @Override
    public void onClick(View view) {
        NrbStrLstAdapter.showMapChooser(this.storeAdapter, this.storeEntity);
    }
}
