/*
 * Handles the image upload that TsFragment starts for crop result 69. On success the returned
 * String URL goes into imageUrls and the local imagePath into photoList, both at index 0, so the
 * "add_photo" entry stays last; then the loading dialog is closed and the grid refreshed. API
 * errors close the dialog and show a toast. Other failures are passed to the presenter.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import app.toast.UiHelper;
import app.net.ApiObserver;
import app.util.AppUtils;
import com.garretro.hm.hmyouzhu.ui.person.UserEditPresenter;

class TsUploadCallback extends ApiObserver {

    final TsFragment tsFragment;

    TsUploadCallback(TsFragment tsFragment) {
        this.tsFragment = tsFragment;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((UserEditPresenter) tsFragment.presenter).handleError(throwable);
    }

    @Override
    public void onApiError(String apiErrorCode, String apiErrorDesc) {
        tsFragment.activity.dismissLoading();
        UiHelper.showToast(tsFragment.context,
                apiErrorCode == null ? "图片上传失败，请重试!" : apiErrorCode);
    }

    @Override
    public void onSuccess(Object response) {
        String photoUrl = (String) response;
        AppUtils.logMessage("服务器返回图片地址>>>", photoUrl);
        tsFragment.photoList.add(0, tsFragment.imagePath);
        tsFragment.imageUrls.add(0, photoUrl);
        tsFragment.activity.dismissLoading();
        if (tsFragment.photoAdapter != null) {
            tsFragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
