/*
 * Stores the photo adapter, while the constructor's position argument is not kept. onClick uses
 * neither value.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

class MultiPhotoPlaceholderClickListener implements View.OnClickListener {
    final MultiPhotoAdapter photoAdapter;

    MultiPhotoPlaceholderClickListener(MultiPhotoAdapter multiPhotoAdapter, int position) {
        this.photoAdapter = multiPhotoAdapter;
    }

    @Override
    public void onClick(View view) {
        // Always ends in a NullPointerException.
        throw null;
    }
}
