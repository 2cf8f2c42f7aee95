/*
 * When run, checks the payment result for the given user, but only if the callback's fragment is
 * visible. The check uses the last character of orderPayEntity.notifyUrl and the entity's
 * merOrderNo. A fragment that is not visible only has its loading hidden.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

public final class UserPayDirectRunnable implements Runnable {
    public final OrderPayFragment.UserInfoCallback target;
    public final UserInfoEntity userInfo;

    @Override
    public final void run() {
        OrderPayFragment.UserInfoCallback callback = this.target;
        UserInfoEntity userInfoEntity = this.userInfo;
        if (callback.fragment.isSupportVisible()) {
            // substring(length - 1) keeps only the final character; a notifyUrl ending in 2 passes
            // "2". An empty notifyUrl throws StringIndexOutOfBoundsException.
            callback.fragment.checkPayResult(userInfoEntity.getUserId(), callback.fragment.orderPayEntity.notifyUrl.substring(callback.fragment.orderPayEntity.notifyUrl.length() - 1), callback.fragment.orderPayEntity.merOrderNo);
        } else {
            callback.fragment.hideLoading();
        }
    }

    public UserPayDirectRunnable(OrderPayFragment.UserInfoCallback callback, UserInfoEntity userInfoEntity) {
        this.target = callback;
        this.userInfo = userInfoEntity;
    }
}
