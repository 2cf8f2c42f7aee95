package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import app.net.ApiObserver;
import app.toast.UiHelper;

class ZSGDataCallback extends ApiObserver {

    final ZSGActivity activity;

    ZSGDataCallback(ZSGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        MultiPageEntity data = (MultiPageEntity) result;
        // Each response is appended to recommendList, never replacing it. The whole accumulated list is
        // then handed on, not just this page.
        activity.recommendList.addAll(data.getList());
        ZSGActivity.setupRecommendAdapter(activity, activity.recommendList);
    }

    @Override
    public void onFailure(Throwable throwable) {
        UiHelper.showToast(activity, "加载失败");
    }

    @Override
    public void onApiError(String msg, String code) {
        UiHelper.showToast(activity, msg);
    }
}
