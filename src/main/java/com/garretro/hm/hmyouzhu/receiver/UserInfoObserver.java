/*
 * Receives the result of the user-info request that JPushCommonReceiver starts. Failures, API
 * errors and successes are each only printed or logged, and nothing is stored.
 */
package com.garretro.hm.hmyouzhu.receiver;

import static app.toast.Logger2.logWarn;

import android.support.v4.media.TextHelpers;

import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

import app.net.ApiObserver;

class UserInfoObserver extends ApiObserver<UserInfoEntity> {
    /**
     * The receiver argument is not kept.
     */
    UserInfoObserver(JPushCommonReceiver receiver) {
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onApiError(String msg, String msg1) {
        TextHelpers.log("获取用户信息失败>>>", msg);
    }

    @Override
    public void onSuccess(UserInfoEntity userInfoEntity) {
        logWarn("获取用户信息成功>>>" + userInfoEntity);
    }
}
