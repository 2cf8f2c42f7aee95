/*
 * Handles a photo upload result for QuPaiZhaoFragment. On success the returned URL goes to the
 * front of both the display list and the selected-path list, and the photo adapter is refreshed if
 * one exists. An API error hides both the activity's and the fragment's loading.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.net.ApiObserver;
import app.toast.UiHelper;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;

/** 图片上传结果回调 */
class QuPaiZhaoUploadObserver extends ApiObserver {
    final QuPaiZhaoFragment fragment;

    QuPaiZhaoUploadObserver(QuPaiZhaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable e) {
        // Any exception thrown here is swallowed, and if handleError throws, hideLoading is
        // skipped as well.
        try {
            fragment.presenter.handleError(e);
            fragment.hideLoading();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onApiError(String errorMsg, String code) {
        fragment.activity.dismissLoading();
        fragment.hideLoading();
        UiHelper.showToast(fragment.context, errorMsg != null ? errorMsg : "图片上传失败，请重试!");
    }

    @Override
    public void onSuccess(Object result) {
        String url = (String) result;
        fragment.hideLoading();
        fragment.displayPhotoList.add(0, url);
        fragment.selectedImagePaths.add(0, url);
        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
