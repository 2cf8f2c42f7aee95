/*
 * Receives the result of the request that modifies an existing settlement application in
 * RuZhuNewActivity. Every outcome first dismisses the loading indicator. Only success closes the
 * activity; both error paths leave it open so the user can retry.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.toast.UiHelper;

import app.net.ApiObserver;

class ModifyRuZhuCallback extends ApiObserver<Object> {
    final RuZhuNewActivity activity;

    ModifyRuZhuCallback(RuZhuNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiError(String message, String code) {
        activity.dismissLoading();
        // A null server message falls back to the generic retry text, so the toast never receives
        // null.
        UiHelper.showToast(activity.context, message == null ? "提交失败，请重试!" : message);
    }

    @Override
    public void onSuccess(Object t) {
        activity.dismissLoading();
        UiHelper.showToast(activity.context, "修改入驻成功");
        activity.finish();
    }

    @Override
    public void onFailure(Throwable e) {
        activity.dismissLoading();
        UiHelper.showToast(activity.context, "提交失败，请重试!");
    }
}
