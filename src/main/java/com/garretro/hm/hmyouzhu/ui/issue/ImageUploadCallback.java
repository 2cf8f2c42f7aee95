/*
 * Receives the result of a photo upload for the work-issue fragment and writes straight into that
 * fragment's shared state. Failures go to the fragment's presenter. An API error hides the loading
 * dialog and shows the server message. A success records the new photo in both of the fragment's
 * lists and refreshes its adapter.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import app.util.AppUtils;


import app.net.ApiObserver;
import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.UiHelper;

/**
 * Description :图片上传的观察者
 */

class ImageUploadCallback extends ApiObserver {
    final IssueWorkFragment fragment;

    ImageUploadCallback(IssueWorkFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable e) {
        fragment.presenter.handleError(e);
    }

    @Override
    public void onApiError(String msg, String code) {
        fragment.activity.dismissLoading();
        // A null server message falls back to a generic "upload failed, please retry" text.
        UiHelper.showToast(fragment.context, msg == null ? "图片上传失败，请重试!" : msg);
    }

    @Override
    public void onSuccess(Object resp) {
        //获取服务器的图片的地址
        String imgUrl = (String) resp;
        AppUtils.logMessage("服务器返回图片地址>>>",imgUrl);

        // Both lists are inserted at index 0, so the local path and its server URL stay at the
        // same index; changing one insertion point would break that pairing.
        fragment.photoItems.add(0, fragment.selectedPhotoPath);
        fragment.uploadedPhotoUrls.add(0, imgUrl);

        fragment.activity.dismissLoading();
        // The adapter may not exist yet, so the data is stored first and shown once the adapter is
        // created.
        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
        }
        Logger2.logError("上传图片集合>>>"+ GsonHolder.getGson().toJson(fragment.uploadedPhotoUrls));
    }

}
