/*
 * Turns WeChatPayManager pay outcomes into HttpResult items on an RxJava emitter. Success emits
 * code "0", error emits "1" and cancel emits "2", each with a display message. Refuse and return
 * emit nothing. The callback only calls onNext, and the fragment argument is not stored.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.ObservableEmitter;

import app.util3.WeChatPayManager;

class WechatPayCallback implements WeChatPayManager.PayResultListener {
    /**
     * The emitter passed by startWechatPay, which also receives the "-1" not-installed result.
     */
    final ObservableEmitter emitter;

    WechatPayCallback(RechargeFragment context, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        HttpResult<Object> result = new HttpResult<>();
        result.setMsg("支付成功!");
        result.setCode("0");
        emitter.onNext(result);
    }

    @Override
    public void onError(int code) {
        HttpResult<Object> result = new HttpResult<>();
        result.setMsg("支付失败，请重试!");
        result.setCode("1");
        emitter.onNext(result);
    }

    @Override
    public void onCancel() {
        HttpResult<Object> result = new HttpResult<>();
        result.setMsg("支付取消!");
        result.setCode("2");
        emitter.onNext(result);
    }

    @Override
    public void onRefuse() {

    }

    @Override
    public void onReturn() {

    }
}
