/*
 * Receives the result of an image upload started from AuthenticationFragment and stores the
 * returned path on that fragment. Every outcome dismisses the activity's loading dialog. Errors
 * show a toast, and success writes the path to the front or back slot chosen by the fragment's
 * side field.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.net.ApiObserver;
import app.toast.UiHelper;

class AuthenticationUploadCallback extends ApiObserver {
    final AuthenticationFragment fragment;
    AuthenticationUploadCallback(AuthenticationFragment authenticationFragment) {
        this.fragment = authenticationFragment;
    }


    @Override
    public void onFailure(Throwable throwable) {
        // Failure closes the loading dialog and shows a message.
        this.fragment.activity.dismissLoading();
        UiHelper.showToast(this.fragment.context, "图片上传失败，请重试!");
    }

    @Override
    public void onApiError(String msg, String code) {
        this.fragment.activity.dismissLoading();
        // A null server message falls back to the fixed retry text.
        UiHelper.showToast(this.fragment.context, msg == null ? "图片上传失败，请重试!" : msg);
    }

    @Override
    public void onSuccess(Object data) {
        String path = (String) data;
        this.fragment.activity.dismissLoading();
        // Side 1 selects the front slot, and any other value, 0 included, selects the back slot.
        if (this.fragment.side == 1) {
            this.fragment.frontImagePath = path;
        } else {
            this.fragment.backImagePath = path;
        }

    }
}
