package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;

import widget.SelectionPopupView;

/**
 * Forwards photo-adding and area selection from the adapter and popup to static helpers on the
 * given GZFBActivity.
 */
public final class ActivityPhotoListener implements SelectPhotoAdapter.OnAddPhotoListener, SelectionPopupView.SelectionListener {
    public final GZFBActivity activity;

    public ActivityPhotoListener(GZFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(int i, int i2, int i3) {
        // Area indices are passed on in the order received.
        GZFBActivity.selectArea(this.activity, i, i2, i3);
    }

    @Override
    public void onAddPhoto() {
        GZFBActivity.addPhoto(this.activity);
    }
}
