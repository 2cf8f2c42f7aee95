/*
 * Runs payOrderTab synchronously when subscribed, passing type, status, token and flag in that
 * order. It uses the same reporting rule as OrderSubmitRequest and PaymentRequest: a 2xx response
 * or code 30003 emits the body when non-null and then completes, and anything else goes to
 * EmitterAndTextHelpers.emitError.
 */
package order;

import android.support.v4.media.EmitterAndTextHelpers;

import app.net.ApiClient;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.io.IOException;

import retrofit2.Response;

public final class PayStatusRequest implements ObservableOnSubscribe {
    public final int type;
    public final int status;
    public final String token;
    public final int flag;

    public PayStatusRequest(int type, int status, String token, int flag) {
        this.type = type;
        this.status = status;
        this.token = token;
        this.flag = flag;
    }

    @Override
    public final void subscribe(ObservableEmitter resultEmitter) throws IOException {
        Response<HttpResult<Object>> response = ApiClient.getApiService().payOrderTab(this.type, this.status, this.token, this.flag).execute();
        if (response.isSuccessful() || response.code() == 30003) {
            HttpResult<Object> result = response.body();
            // A null body still reaches onComplete, so subscribers must allow for receiving no
            // item at all.
            if (result != null) {
                resultEmitter.onNext(result);
            }
            resultEmitter.onComplete();
            return;
        }
        EmitterAndTextHelpers.emitError("请求失败", resultEmitter);
    }
}
