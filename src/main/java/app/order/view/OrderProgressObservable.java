/*
 * Builds an RxJava source that fetches one order's progress list synchronously for the current
 * user. The blocking Retrofit call runs on whatever thread subscribes. The whole HTTP result is
 * emitted once and then completion, or an error on a failed response.
 */
package app.order.view;

import android.support.v4.media.EmitterAndTextHelpers;

import app.net.ApiClient;
import app.util3.UserDataHelper;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;

import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public final class OrderProgressObservable implements io.reactivex.ObservableOnSubscribe {
    public final int orderId;

    public OrderProgressObservable(int id) {
        orderId = id;
    }

    /**
     * An IOException thrown by execute leaves this method; Observable.create then delivers it to
     * the subscriber as onError.
     */
    @Override public void subscribe(ObservableEmitter emitter) throws IOException {
        String userId = UserDataHelper.currentUserId();
        Response<HttpResult<List<OrderProgressEntity>>> resp = ApiClient.getApiService()
                .listOrderProgressCall(orderId, userId)
                .execute();
        if (resp.isSuccessful()) {
            HttpResult<List<OrderProgressEntity>> body = resp.body();
            // A successful response with an empty body completes without emitting anything.
            if (body != null) {
                emitter.onNext(body);
            }
            emitter.onComplete();
        } else {
            // A non-2xx response emits an error through the helper instead of completing.
            EmitterAndTextHelpers.emitError("请求失败", emitter);
        }
    }
}
