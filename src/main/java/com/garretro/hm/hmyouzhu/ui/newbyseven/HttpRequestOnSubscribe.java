/*
 * Feeds an RxJava Observable with one paged payOrderCall request, described by page, page size and
 * keyword. The constructor picks the mode. The fragment constructor sets type 0, and subscribe
 * then hands the emitter to DaiFuFragment.requestOrderPay. The userId constructor sets type 1, and
 * subscribe runs the Retrofit call itself. extra holds the fragment or the user id to match type,
 * and subscribe casts it back on that basis.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

import app.net.ApiClient;

import retrofit2.Response;

// Type 0 delegates to DaiFuFragment; type 1 runs the request directly and emits its body.
public final class HttpRequestOnSubscribe implements ObservableOnSubscribe {
    /**
     * 0 delegates to the fragment and 1 runs the call here; only the constructors set it.
     */
    public final int type;
    public final int page;
    public final int pageSize;
    public final String keyword;
    public final Object extra;

    @Override
    public final void subscribe(ObservableEmitter e) throws IOException {
        switch (type) {
            case 0:
                DaiFuFragment.requestOrderPay((DaiFuFragment) extra,
                        page, pageSize, keyword, e);
                return;
            default:
                int page = this.page;
                int pageSize = this.pageSize;
                String is = this.keyword;
                String userId = (String) extra;

                // execute() is synchronous and holds the subscribing thread until the reply, so
                // this Observable has to be subscribed on a background scheduler.
                Response<HttpResult<Object>> response = ApiClient.getApiService()
                        .payOrderCall(page, pageSize, is, userId)
                        .execute();
                // A successful status or 30003 emits the body once if it is non-null and then
                // completes, so a null body completes with no item. Any other status ends in
                // onError. An IOException from execute() leaves subscribe instead.
                if (response.isSuccessful() || response.code() == 30003) {
                    HttpResult<Object> data = response.body();
                    if (null != data) {
                        e.onNext(data);
                    }
                    e.onComplete();
                } else {
                    e.onError(new Exception("请求失败"));
                }
        }

    }

    public HttpRequestOnSubscribe(int page, int pageSize, String keyword, String userId) {
        this.page = page;
        this.type = 1;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.extra = userId;
    }

    public HttpRequestOnSubscribe(DaiFuFragment daiFuFragment, int page, int pageSize, String keyword) {
        this.page = page;
        this.type = 0;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.extra = daiFuFragment;
    }
}
