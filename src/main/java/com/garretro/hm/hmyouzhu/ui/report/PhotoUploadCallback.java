/*
 * Receives the outcome of one photo upload started by ReportFragment. Failures go to the
 * fragment's presenter or to a toast. A success records the upload and refreshes the photo grid.
 */
package com.garretro.hm.hmyouzhu.ui.report;

import app.net.ApiObserver;

import app.toast.UiHelper;

import app.util.AppUtils;
class PhotoUploadCallback extends ApiObserver {

    final String localPath;
    final ReportFragment fragment;

    PhotoUploadCallback(ReportFragment fragment, String localPath) {
        this.fragment = fragment;
        this.localPath = localPath;
    }

    @Override
    public void onFailure(Throwable e) {
        fragment.presenter.handleError(e);
    }

    @Override
    public void onApiError(String msg, String code) {
        fragment.activity.dismissLoading();
        // A null message falls back to a generic upload-failed text.
        if (msg == null) {
            msg = "图片上传失败，请重试!";
        }
        UiHelper.showToast(fragment.context, msg);
    }

    @Override
    public void onSuccess(Object result) {
        String serverUrl = (String) result;

        AppUtils.logMessage("服务器返回图片地址>>>", serverUrl);
        // Both lists get the new entry at index 0, newest first, and the add_photo placeholder
        // stays last; after one upload, for example, selectedPaths is [localPath, add_photo] and
        // uploadedUrls is [serverUrl].
        fragment.selectedPaths.add(0, localPath);
        fragment.uploadedUrls.add(0, serverUrl);


        fragment.activity.dismissLoading();
        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
