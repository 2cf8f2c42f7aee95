package com.garretro.hm.hmyouzhu.ui.order;

import app.net.ApiObserver;
import app.toast.UiHelper;
import app.util.AppUtils;

/**
 * Result of one photo upload on the repair form: the local path and the returned address go to
 * the front of the two lists.
 */
class SaleRepairUploadObserver extends ApiObserver {
    final SaleRepairFragment fragment;

    SaleRepairUploadObserver(SaleRepairFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable e) {
        fragment.activity.dismissLoading();
        fragment.presenter.handleError(e);
    }

    @Override
    public void onApiError(String msg, String code) {
        fragment.activity.dismissLoading();
        UiHelper.showToast(fragment.activity, msg == null ? "图片上传失败，请重试!" : msg);
    }

    @Override
    public void onSuccess(Object o) {
        String uri = (String) o;
        AppUtils.logMessage("服务器返回图片地址>>>", uri);
        fragment.photoList.add(0, fragment.imagePath);
        fragment.selectedPhotos.add(0, uri);
        fragment.activity.dismissLoading();
        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
