/*
 * Finishes one image upload for the order-submit screen: on success it puts the local path and the
 * server's address at the front of two parallel lists and refreshes the photo grid, and on failure
 * it hides the loading indicator.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.net.ApiObserver;
import app.toast.UiHelper;
import app.util.AppUtils;
class ImageUploadCallback extends ApiObserver {
    final OrderSubmitFragment_copy fragment;
    final String path;

    ImageUploadCallback(OrderSubmitFragment_copy fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onFailure(Throwable e) {
        fragment.hideLoading();
    }

    @Override
    public void onApiError(String msg, String code) {
        fragment.hideLoading();
        UiHelper.showToast(fragment.activity, msg == null ? "图片上传失败，请重试!" : msg);
    }

    @Override
    public void onSuccess(Object o) {
        String uri = (String) o;
        AppUtils.logMessage("服务器返回图片地址>>>", uri);
        // Both inserts go to index 0, so a local path and its server address keep the same
        // position in their lists.
        fragment.photoPaths.add(0, path);
        fragment.selectedPhotos.add(0, uri);
        fragment.hideLoading();
        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
