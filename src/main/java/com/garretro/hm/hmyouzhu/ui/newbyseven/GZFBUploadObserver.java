/*
 * Reacts to a GZFBActivity image upload, dismissing loading first on every path. Errors show a
 * fallback or server message, and success inserts the returned URL.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.net.ApiObserver;
import app.toast.UiHelper;

class GZFBUploadObserver extends ApiObserver {

    final GZFBActivity activity;

    GZFBUploadObserver(GZFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable th) {
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity.context, "图片上传失败，请重试!");
    }

    @Override
    public void onApiError(String msg, String code) {
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity.context, msg == null ? "图片上传失败，请重试!" : msg);
    }

    @Override
    public void onSuccess(Object o) {
        String url = (String) o;
        this.activity.dismissLoading();
        // Inserting at index 0 of both adapterImages and imageList keeps the two lists aligned;
        // notifyDataSetChanged is skipped while photoAdapter is null.
        this.activity.adapterImages.add(0, url);
        this.activity.imageList.add(0, url);
        if (this.activity.photoAdapter != null) {
            this.activity.photoAdapter.notifyDataSetChanged();
        }
    }
}
