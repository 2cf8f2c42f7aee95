/*
 * Handles the result of a GSRZActivity submission. Success shows a toast, dismisses loading and
 * closes the activity; an API error shows its message and dismisses loading; a failure prints the
 * trace and dismisses loading without a toast.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import app.toast.UiHelper;
import app.net.ApiObserver;

class SubmitObserver extends ApiObserver {
    final GSRZActivity activity;


    SubmitObserver(GSRZActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        activity.dismissLoading();
    }

    @Override
    public void onApiError(String msg, String code) {
        UiHelper.showToast(activity, msg);
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(Object data) {
        MultiPageEntity o = (MultiPageEntity) data;
        UiHelper.showToast(activity, "提交成功");
        activity.dismissLoading();
        activity.finish();

    }
}
