/*
 * Password-dialog callback for one withdrawal attempt, holding the amount and Alipay account
 * captured when submit was pressed. When the password is complete it calls the withdraw API with
 * the current user id and password. The request runs on the io scheduler, and WithdrawSubscriber
 * receives the result on the main thread.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import com.garretro.hm.hmyouzhu.widget.OrderPayPwdDialog;

import app.net.ApiClient;
import app.util3.UserDataHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现密码监听器
 */
class WithdrawPwdListener implements OrderPayPwdDialog.PayPwdListener {
    final String amount;
    /**
     * WithdrawSubscriber reaches the fragment's views, presenter and bank fields through this
     * reference.
     */
    final WithdrawFragment fragment;

    final String alipayAccount;

    WithdrawPwdListener(WithdrawFragment fragment, String amount, String alipayAccount) {
        this.fragment = fragment;
        this.amount = amount;
        this.alipayAccount = alipayAccount;
    }

    @Override
    public void onPasswordComplete(String pwd) {
        String userId = UserDataHelper.getCurrentUser().getUserId();
        ApiClient.getApiService().withdraw(userId, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawSubscriber(this));
    }
}
