/*
 * Turns WeChatPayManager results into HttpResult items on the emitter passed to startWechatPay:
 * code "0" for success, "1" for error, "2" for cancel. Error, cancel and refuse also run
 * handlePayFailure for the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.ObservableEmitter;

import app.util3.WeChatPayManager;

class WechatPayCallback implements WeChatPayManager.PayResultListener {
    final OrderPayFragment fragment;
    final ObservableEmitter emitter;

    WechatPayCallback(OrderPayFragment fragment, ObservableEmitter emitter) {
        this.fragment = fragment;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        HttpResult httpResult = new HttpResult();
        httpResult.setMsg("支付成功!");
        httpResult.setCode("0");
        emitter.onNext(httpResult);
    }

    /**
     * Refusal emits nothing, so the subscriber in showPayOrder gets no result.
     */
    @Override
    public void onRefuse() {
        OrderPayFragment.handlePayFailure(fragment);
    }

    @Override
    public void onError(int errorCode) {
        HttpResult httpResult = new HttpResult();
        httpResult.setMsg("支付失败，请重试!");
        httpResult.setCode("1");
        emitter.onNext(httpResult);
        OrderPayFragment.handlePayFailure(fragment);
    }

    @Override
    public void onCancel() {
        HttpResult httpResult = new HttpResult();
        httpResult.setMsg("支付取消!");
        httpResult.setCode("2");
        emitter.onNext(httpResult);
        OrderPayFragment.handlePayFailure(fragment);
    }

    @Override
    public void onReturn() {
    }
}
