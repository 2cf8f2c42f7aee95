/*
 * Lets the image view's exit request close the preview through the activity, but only when the
 * photo view reports it can exit.
 */
package com.renvafen.images.preview;

import com.renvafen.images.preview.view.SmoothImageView;

/**
 * 退出监听
 */

class ExitListener implements SmoothImageView.OnExitListener {

    final ZoomPreviewFragment fragment;

    ExitListener(ZoomPreviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onExitRequested() {
        /*
        这里添加预览状态判断条件
         */
        if (this.fragment.photoView.canExit()) {
            this.fragment.activity.exitPreview();
        }
    }

}
