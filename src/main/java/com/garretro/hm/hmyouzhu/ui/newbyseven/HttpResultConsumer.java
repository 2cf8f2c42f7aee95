/*
 * Passes a delete request's result, with the target activity and the request id, to a static
 * handler picked by kind: 0 for WDFBActivity, any other value for WDSQActivity.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.functions.Consumer;

public final class HttpResultConsumer implements Consumer {

    public final int kind;
    public final Object target;
    /**
     * Fixed at construction and passed on unchanged, so each request needs its own consumer.
     */
    public final int requestId;

    public HttpResultConsumer(BaseActivity target, int requestId, int kind) {
        this.kind = kind;
        this.target = target;
        this.requestId = requestId;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                WDFBActivity.onDeleteSuccess((WDFBActivity) target, requestId, (HttpResult) result);
                return;
            default:
                WDSQActivity.onDeleteSuccess((WDSQActivity) target, requestId, (HttpResult) result);
                return;
        }
    }
}
