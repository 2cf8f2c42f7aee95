/*
 * Closes the preview on a single tap of the view area, gated by canExit. Repeat taps are harmless
 * because exitPreview returns early once it is exiting.
 */
package com.renvafen.images.preview;

import android.view.View;

import com.renvafen.images.photoview.PhotoViewAttacher;

/**
 * 单击退出预览
 */

class ViewTapListener implements PhotoViewAttacher.OnViewTapListener {
    final ZoomPreviewFragment fragment;

    ViewTapListener(ZoomPreviewFragment fragment) {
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
