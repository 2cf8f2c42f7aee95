/*
 * Opens the image-picker dialog through PermissionHelper.showImagePickerDialog with a null
 * argument on each click. The stored adapter is not read.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

import app.util3.PermissionHelper;

class MultiPhotoPickClickListener implements View.OnClickListener {
    final MultiPhotoAdapter photoAdapter;

    MultiPhotoPickClickListener(MultiPhotoAdapter multiPhotoAdapter) {
        this.photoAdapter = multiPhotoAdapter;
    }

    @Override
    public void onClick(View view) {
        PermissionHelper.showImagePickerDialog(null);
    }
}
