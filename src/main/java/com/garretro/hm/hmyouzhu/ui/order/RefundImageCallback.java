/*
 * Receives the result of uploading one refund photo for OrderRefundFragment. On success it puts
 * the local path and the returned URL at the front of two lists and refreshes the photo adapter.
 * API errors dismiss loading and show a toast, and other failures go to the presenter.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.net.ApiObserver;
import app.toast.UiHelper;
import app.util.AppUtils;
class RefundImageCallback extends ApiObserver {
    final OrderRefundFragment fragment;

    RefundImageCallback(OrderRefundFragment orderRefundFragment) {
        this.fragment = orderRefundFragment;
    }

    @Override
    public void onFailure(Throwable e) {
        // Loading is not dismissed in this method.
        this.fragment.presenter.handleError(e);
    }

    @Override
    public void onApiError(String msg, String cityId) {
        this.fragment.activity.dismissLoading();
        // A null message falls back to a fixed upload-failed text.
        UiHelper.showToast(this.fragment.context, msg != null ? msg : "图片上传失败，请重试!");
    }

    @Override
    public void onSuccess(Object data) {
        String url = (String) data;
        AppUtils.logMessage("服务器返回图片地址>>>", url);
        // Both inserts use index 0, so photoPaths and uploadedPhotos stay aligned by position;
        // imagePath must still point to the file just uploaded.
        this.fragment.photoPaths.add(0, this.fragment.imagePath);
        this.fragment.uploadedPhotos.add(0, url);
        this.fragment.activity.dismissLoading();
        if (this.fragment.photoAdapter != null) {
            this.fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
