/*
 * Reports the result of an image upload to a QuPaiZhaoFragment. Every path shows a toast and
 * dismisses the loading indicator. Only onSuccess also pops the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.toast.UiHelper;

import com.renvafen.fragmentation.BaseActivity;

import app.net.ApiObserver;

/**
 * Handles an image upload result for QuPaiZhaoFragment. fragment.context must be a BaseActivity,
 * because both result paths cast it.
 */
class ImageUploadCallback extends ApiObserver<Object> {

    final QuPaiZhaoFragment fragment;

    ImageUploadCallback(QuPaiZhaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onApiError(String errorMsg, String errorCode) {
        // A null errorMsg falls back to the same generic retry text that onFailure shows.
        UiHelper.showToast(fragment.context, errorMsg != null ? errorMsg : "图片上传失败，请重试!");
        ((BaseActivity) fragment.context).dismissLoading();
    }

    @Override
    public void onSuccess(Object ignore) {
        ((BaseActivity) fragment.context).dismissLoading();
        UiHelper.showToast(fragment.context, "上传成功");
        // Pop only runs on success; on either error path the fragment stays on screen.
        fragment.pop();
    }

    @Override
    public void onFailure(Throwable e) {
        UiHelper.showToast(fragment.context, "图片上传失败，请重试!");
        ((BaseActivity) fragment.context).dismissLoading();
    }
}
