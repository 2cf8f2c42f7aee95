/*
 * Handles the server reply for a feedback photo upload. On success, the local image path and the
 * URL the server returns are inserted at the front of two lists on FeedbackFragment, and the photo
 * adapter is refreshed if one exists.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.util.AppUtils;


import app.net.ApiObserver;
import app.toast.UiHelper;

class FeedbackUploadCallback extends ApiObserver {
    final FeedbackFragment fragment;
    FeedbackUploadCallback(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }


    @Override
    public void onFailure(Throwable throwable) {
        ((UserEditPresenter) this.fragment.presenter).handleError(throwable);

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
        // Both lists take the new entry at index 0, so the local path and its server URL end up at
        // the same position.
        this.fragment.photoPaths.add(0, this.fragment.imagePath);
        this.fragment.selectedPaths.add(0, url);
        this.fragment.activity.dismissLoading();
        if (this.fragment.photoAdapter != null) {
            this.fragment.photoAdapter.notifyDataSetChanged();
        }

    }
}
