/*
 * Handles the result of uploading one photo for FuJinRuZhuActivity, and keeps the local path it
 * was created with. Both kinds of failure dismiss loading and toast a message.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.net.ApiObserver;
import app.toast.UiHelper;
import app.util.AppUtils;
/** 上传图片结果回调（携带本地路径） */
class PhotoUploadObserver extends ApiObserver {
    final FuJinRuZhuActivity activity;
    final String localPath;

    PhotoUploadObserver(FuJinRuZhuActivity activity, String path) {
        this.activity = activity;
        this.localPath = path;
    }

    @Override
    public void onFailure(Throwable e) {
        activity.dismissLoading();
        UiHelper.showToast(activity.context, "图片上传失败，请重试!");
    }

    @Override
    public void onApiError(String errorMsg, String code) {
        activity.dismissLoading();
        UiHelper.showToast(activity.context, errorMsg != null ? errorMsg : "图片上传失败，请重试!");
    }

    @Override
    public void onSuccess(Object result) {
        String url = (String) result;
        AppUtils.logMessage("服务器返回图片地址>>>", url);
        activity.photoPath = url;
        // The local path and the server URL are both inserted at index 0. This keeps index i in
        // displayPhotos and in photoUrls pointing to the same photo.
        activity.displayPhotos.add(0, localPath);
        activity.photoUrls.add(0, url);
        activity.dismissLoading();
        if (activity.photoAdapter != null) {
            activity.photoAdapter.notifyDataSetChanged();
        }
    }
}
