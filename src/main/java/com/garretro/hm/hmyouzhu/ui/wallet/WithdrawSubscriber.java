/*
 * Handles the result of the password API call and, on success, starts the actual withdrawal. The
 * payout mode is read from the fragment at that moment. Alipay sends type 1 with the entered name
 * and captured account, and a bank card sends type 2 with holder name, card number and bank name.
 * Errors go to the presenter's handleError.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.net.ApiSubscriber;
import app.toast.Logger2;
import app.util3.UserDataHelper;

import io.reactivex.disposables.Disposable;

/**
 * 提现操作
 */
class WithdrawSubscriber extends ApiSubscriber {
    final WithdrawPwdListener listener;

    WithdrawSubscriber(WithdrawPwdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object t) {
        // The cast throws ClassCastException if the result is not an HttpResult.
        Logger2.logWarn((HttpResult) t + "");
        // The view has been unbound, so the screen is gone and nothing is submitted.
        if (listener.fragment.llWithdrawAlipay == null) {
            return;
        }
        // The fragment's view callbacks dismiss this loading state when submitWithdraw reports
        // success or failure.
        listener.fragment.activity.showLoading("提交中...");

        // Mode comes from the selected flag now, not at submit time, so a mode switch while the
        // password dialog was open changes which branch runs.
        if (listener.fragment.llWithdrawAlipay.isSelected()) {
            listener.fragment.presenter.submitWithdraw(UserDataHelper.currentUserId(),
                    listener.amount, listener.fragment.et_alipay_name.getText().toString(),
                    1, listener.alipayAccount, null);
        } else {

            listener.fragment.presenter.submitWithdraw(UserDataHelper.currentUserId(),
                    listener.amount, listener.fragment.userName, 2,
                    listener.fragment.bankCardNo, listener.fragment.bankName);
        }
    }

    @Override
    public void onError(Throwable e) {
        // No loading state was shown on this path, so nothing needs dismissing.
        listener.fragment.presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
