/*
 * Performs one balance-payment API call when an Observable built on it is subscribed, then emits
 * the parsed HttpResult and completes.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.io.IOException;

import retrofit2.Response;

public final class DaiFuBalancePayRequest implements ObservableOnSubscribe {
    public final int orderId;
    public final int payType;
    public final String payToken;
    public final int type;

    public DaiFuBalancePayRequest(int orderId, int payType, String payToken, int type) {
        this.orderId = orderId;
        this.payType = payType;
        this.payToken = payToken;
        this.type = type;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        // execute() is a blocking Retrofit call, so it runs on whatever thread the subscription
        // happens on, and an IOException propagates out of subscribe.
        Response<HttpResult<Object>> execute = ApiClient.getApiService().daiFuBalancePay(orderId, payType, payToken, type).execute();
        if (!execute.isSuccessful()) {
            android.support.v4.media.EmitterAndTextHelpers.emitError("请求失败", emitter);
            return;
        }
        HttpResult<Object> body = execute.body();
        // A successful response with no body emits nothing but still completes.
        if (body != null) {
            emitter.onNext(body);
        }
        emitter.onComplete();
    }
}
