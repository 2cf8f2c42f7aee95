/*
 * Handles the reply to an ask-form image upload. Transport failures go to the fragment's
 * presenter. API errors hide the loader and show the server message, or a default message when it
 * is null. Success stores the local path and the returned URL.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import app.util.AppUtils;
import app.net.ApiObserver;
import app.toast.UiHelper;

class AskUploadCallback extends ApiObserver {
    final IssueAskFragment fragment;

    AskUploadCallback(IssueAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable th) {
        this.fragment.presenter.handleError(th);
    }

    @Override
    public void onApiError(String msg, String code) {
        this.fragment.activity.dismissLoading();
        UiHelper.showToast(this.fragment.context, msg == null ? "图片上传失败，请重试!" : msg);
    }

    @Override
    public void onSuccess(Object data) {
        String url = (String) data;
        AppUtils.logMessage("服务器返回图片地址>>>", url);
        // Both lists take the new entry at index 0, so the local path and its server URL stay at
        // the same position.
        this.fragment.photoPaths.add(0, this.fragment.imagePath);
        this.fragment.selectedPhotos.add(0, url);
        this.fragment.activity.dismissLoading();
        if (this.fragment.photoAdapter != null) {
            this.fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
