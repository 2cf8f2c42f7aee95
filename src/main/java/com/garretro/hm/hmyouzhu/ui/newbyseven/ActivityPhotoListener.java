/*
 * Routes two UI callbacks back into a GZFBActivity. An area-picker selection passes its three
 * option indexes to GZFBActivity.onAreaSelected, and an add-photo tap opens the chooser through
 * GZFBActivity.showPhotoChooser.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;

import picker.AddressPickerBuilder;

public final class ActivityPhotoListener implements SelectPhotoAdapter.OnAddPhotoListener, AddressPickerBuilder.OnOptionsSelectListener {
    public final GZFBActivity activity;

    public ActivityPhotoListener(GZFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        GZFBActivity.onAreaSelected(this.activity, options1, options2, options3);
    }

    @Override
    public void onAddPhoto() {
        GZFBActivity.showPhotoChooser(this.activity);
    }
}
