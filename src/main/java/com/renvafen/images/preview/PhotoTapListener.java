/*
 * Exits the preview when the photo is tapped, if the photo view allows it. Repeat taps do nothing
 * because exitPreview returns early once it is exiting.
 */
package com.renvafen.images.preview;

import android.view.View;

import com.renvafen.images.photoview.PhotoViewAttacher;

/**
 * 点击退出预览
 */

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ZoomPreviewFragment fragment;

    PhotoTapListener(ZoomPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        /*
        这里添加预览状态判断条件
         */
        if (this.fragment.photoView.canExit()) {
            this.fragment.activity.exitPreview();
        }
    }
}
