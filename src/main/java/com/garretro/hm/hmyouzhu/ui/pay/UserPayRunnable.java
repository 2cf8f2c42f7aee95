/*
 * When run, checks the payment result for the given user, but only while the callback's fragment
 * is visible. The check reads the last character of orderInfo's notify URL and its merchant order
 * number. Otherwise loading is hidden.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

public final class UserPayRunnable implements Runnable {
    public final OrderPayFragment.UserInfoCallback target;
    public final UserInfoEntity userInfo;

    @Override
    public final void run() {
        OrderPayFragment.UserInfoCallback callback = this.target;
        UserInfoEntity userInfoEntity = this.userInfo;
        if (callback.fragment.isSupportVisible()) {
            // getNotifyUrl is read twice. substring(length - 1) keeps only its final character, so
            // a URL ending in 7 passes "7". An empty URL throws StringIndexOutOfBoundsException.
            callback.fragment.checkPayResult(userInfoEntity.getUserId(), callback.fragment.orderInfo.getNotifyUrl().substring(callback.fragment.orderInfo.getNotifyUrl().length() - 1), callback.fragment.orderInfo.getMerOrderNo());
        } else {
            callback.fragment.hideLoading();
        }
    }

    public UserPayRunnable(OrderPayFragment.UserInfoCallback callback, UserInfoEntity userInfoEntity) {
        this.target = callback;
        this.userInfo = userInfoEntity;
    }
}
