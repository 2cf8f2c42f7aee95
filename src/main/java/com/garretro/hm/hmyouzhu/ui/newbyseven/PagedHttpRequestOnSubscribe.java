/*
 * Supplies one page of the finalPaymentCall request to an RxJava Observable. The request is
 * described by keyword, page, pageSize, sortKey and category. The constructor fixes the mode:
 * given a DaiFuFragment it sets type 0, and subscribe forwards every parameter plus the emitter to
 * DaiFuFragment.requestPay. Given a trailing String it sets type 1, and subscribe runs the call
 * itself. extra holds the fragment or that String, and subscribe casts it by type.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

import app.net.ApiClient;

import retrofit2.Response;

// Type 0 delegates to DaiFuFragment; type 1 runs the request directly and emits its body.
public final class PagedHttpRequestOnSubscribe implements ObservableOnSubscribe {
    public final int type;
    public final Object extra;
    public final String keyword;
    public final int page;
    public final int pageSize;
    public final String sortKey;
    public final int category;

    @Override
    public final void subscribe(ObservableEmitter e) throws IOException {
        // Only the String constructor sets type 1, so default runs only for objects built that
        // way.
        switch (type) {
            case 0:
                DaiFuFragment.requestPay(
                        (DaiFuFragment) extra,
                        keyword,
                        page,
                        pageSize,
                        sortKey,
                        category,
                        e
                );
                // requestPay owns the emitter from here; this branch emits nothing itself.
                return;
            default:
                // The locals shadow the fields with the same values, so the call below sends
                // exactly what the constructor stored.
                String keyword = this.keyword;
                int page = this.page;
                int pageSize = this.pageSize;
                String sortKey = this.sortKey;
                int category = this.category;
                // The String given as the constructor's last argument, sort, is sent as the final
                // request argument.
                String categoryId = (String) extra;

                // execute() blocks until the response arrives, so subscription must happen on a
                // background scheduler. The argument order here must match the service method finalPaymentCall.
                Response<HttpResult<Object>> response = ApiClient.getApiService()
                        .finalPaymentCall(keyword, page, pageSize, sortKey, category, categoryId)
                        .execute();
                // A successful status or 30003 emits the non-null body once and then completes.
                // Any other status emits an error instead, so a subscriber gets onComplete or
                // onError, not both.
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

    public PagedHttpRequestOnSubscribe(DaiFuFragment daiFuFragment, String keyword, int page, int pageSize, String sortKey, int category) {
        this.type = 0;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
        this.sortKey = sortKey;
        this.category = category;
        this.extra = daiFuFragment;
    }

    public PagedHttpRequestOnSubscribe(String keyword, int page, int pageSize, String sortKey, int category, String sort) {
        this.type = 1;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
        this.sortKey = sortKey;
        this.category = category;
        this.extra = sort;
    }
}
