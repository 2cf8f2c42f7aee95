/*
 * Wraps createMallOrder as an ObservableOnSubscribe. The eight constructor values are sent in
 * field order, and the call runs synchronously through execute on whichever thread subscribes. A
 * 2xx response or one with code 30003 emits its body when non-null, then completes.
 */
package order;

import android.support.v4.media.EmitterAndTextHelpers;

import app.net.ApiClient;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.io.IOException;

import retrofit2.Response;

public final class PaymentRequest implements ObservableOnSubscribe {
    public final String orderNo;
    public final String payChannel;
    public final int payType;
    public final String sign;
    public final String nonce;
    public final int amount;
    public final String timestamp;
    public final String extra;

    public PaymentRequest(String orderNo, String payChannel, int payType, String sign, String nonce, int amount, String timestamp, String extra) {
        this.orderNo = orderNo;
        this.payChannel = payChannel;
        this.payType = payType;
        this.sign = sign;
        this.nonce = nonce;
        this.amount = amount;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    @Override
    public final void subscribe(ObservableEmitter resultEmitter) throws IOException {
        // Fields are final, so every subscription repeats an identical call. An IOException from
        // execute leaves subscribe, and Observable.create delivers it as onError.
        Response<HttpResult<Object>> response = ApiClient.getApiService().createMallOrder(this.orderNo, this.payChannel, this.payType, this.sign, this.nonce, this.amount, this.timestamp, this.extra).execute();
        // For example, 201 passes through isSuccessful and 30003 passes through the explicit
        // check, while 400 or 502 falls through to emitError.
        if (response.isSuccessful() || response.code() == 30003) {
            HttpResult<Object> result = response.body();
            if (result != null) {
                resultEmitter.onNext(result);
            }
            resultEmitter.onComplete();
            return;
        }
        // All other responses go to EmitterAndTextHelpers.emitError with this emitter.
        EmitterAndTextHelpers.emitError("请求失败", resultEmitter);
    }
}
