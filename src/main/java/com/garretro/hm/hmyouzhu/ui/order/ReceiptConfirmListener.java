/*
 * Handles the result of an image upload for SaleRepairFragment. Success records the image and
 * refreshes the photo grid, an API error shows a toast, and a failure goes to the presenter.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.net.ApiObserver;
import app.toast.UiHelper;
import app.util.AppUtils;
class ReceiptConfirmListener extends ApiObserver {
    final SaleRepairFragment fragment;

    ReceiptConfirmListener(SaleRepairFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.net.ApiObserver
    public void onFailure(Throwable e) {
        this.fragment.presenter.handleError(e);
    }

    @Override // app.net.ApiObserver
    public void onApiError(String s, String s1) {
        this.fragment.activity.dismissLoading();
        // A null message falls back to a fixed upload-failed text; loading is dismissed first.
        UiHelper.showToast(this.fragment.context, s == null ? "图片上传失败，请重试!" : s);
    }

    @Override // app.net.ApiObserver
    public void onSuccess(Object o) {
        String url = (String) o;
        AppUtils.logMessage("服务器返回图片地址>>>", url);
        // Both lists get the new item at index 0, so the local path and the server URL stay at
        // matching positions.
        this.fragment.photoList.add(0, this.fragment.imagePath);
        this.fragment.selectedPhotos.add(0, url);
        this.fragment.activity.dismissLoading();
        if (this.fragment.photoAdapter != null) {
            this.fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
