/*
 * Completes an image upload for the dissent screen: it adds the fragment's current image path and
 * the returned address at the front of its two lists and refreshes the photo adapter.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.net.ApiObserver;
import app.toast.UiHelper;
import app.util.AppUtils;
class ReceiveImageUploadCallback extends ApiObserver {
    final ReceiveDissentFragment fragment;

    ReceiveImageUploadCallback(ReceiveDissentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable e) {
        // Transport failures go to the presenter's error handler; this callback does not dismiss
        // loading itself in that case.
        fragment.presenter.handleError(e);
    }

    @Override
    public void onApiError(String msg, String code) {
        fragment.activity.dismissLoading();
        UiHelper.showToast(fragment.activity, msg == null ? "图片上传失败，请重试!" : msg);
    }

    @Override
    public void onSuccess(Object o) {
        String uri = (String) o;
        AppUtils.logMessage("服务器返回图片地址>>>", uri);
        // The local path is read from the fragment when the response arrives, not when the upload
        // starts, so imagePath must still name the uploaded image at that point.
        fragment.photoItems.add(0, fragment.imagePath);
        fragment.imageUrls.add(0, uri);
        fragment.activity.dismissLoading();
        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
