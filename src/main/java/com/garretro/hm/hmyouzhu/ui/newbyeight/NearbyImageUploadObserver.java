/*
 * Handles an image upload result for FuJinRuZhuActivity. Every outcome dismisses loading, and an
 * API error toasts the server message or a default retry message. On success the returned URL is
 * stored as the thumbnail and loaded into the mark image.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.garretro.hm.hmyouzhu.R;

import app.net.ApiObserver;
import app.toast.UiHelper;

/** 上传图片回调：成功后展示缩略图 */
class NearbyImageUploadObserver extends ApiObserver {
    final FuJinRuZhuActivity activity;

    NearbyImageUploadObserver(FuJinRuZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        activity.dismissLoading();
    }

    @Override
    public void onApiError(String errorMsg, String code) {
        activity.dismissLoading();
        UiHelper.showToast(activity.context, errorMsg != null ? errorMsg : "图片上传失败，请重试!");
    }

    @Override
    public void onSuccess(Object result) {
        String url = (String) result;
        activity.dismissLoading();
        activity.thumbnailUrl = url;
        // Loads from the stored field, so the shown image always matches thumbnailUrl.
        UiHelper.loadBitmapImage(activity.context, activity.ivMark, activity.thumbnailUrl, R.drawable.icon_placeholder);
    }
}
