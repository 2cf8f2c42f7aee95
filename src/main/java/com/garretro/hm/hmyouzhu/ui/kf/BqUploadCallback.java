/*
 * Upload observer for BqFragment. It reads the server's answer, records a successful image in the
 * fragment's two photo lists and refreshes the grid, or reports a failure and closes the loading
 * dialog.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import app.toast.UiHelper;

import app.net.ApiObserver;

import app.util.AppUtils;
import com.garretro.hm.hmyouzhu.ui.person.UserEditPresenter;

class BqUploadCallback extends ApiObserver {
    final BqFragment fragment;

    BqUploadCallback(BqFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Delegates to the presenter, so the fragment's presenter must be a UserEditPresenter or this
     * cast throws.
     */
    @Override
    public void onFailure(Throwable th) {
        ((UserEditPresenter) fragment.presenter).handleError(th);
    }

    @Override
    public void onApiError(String msg, String code) {
        fragment.activity.dismissLoading();
        // A null server message falls back to a generic "upload failed, retry" text.
        UiHelper.showToast(fragment.context, msg == null ? "图片上传失败，请重试!" : msg);
    }

    @Override
    public void onSuccess(Object data) {
        // The response body is expected to be the stored image URL as a String.
        String url = (String) data;
        AppUtils.logMessage("服务器返回图片地址>>>", url);
        // Both inserts go to index 0, so photoItems and selectedPhotos stay aligned by position
        // with the newest upload first.
        fragment.photoItems.add(0, fragment.photoPath);
        fragment.selectedPhotos.add(0, url);
        fragment.activity.dismissLoading();
        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
