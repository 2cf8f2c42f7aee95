/*
 * Subscriber for a GSRZActivity request: success opens the activity's address picker, completion
 * dismisses loading and logs, and errors go to the base class before the stack trace is printed.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.Logger2;
import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;

class GoodsListCallback extends ApiSubscriber {
    final GSRZActivity activity;

    GoodsListCallback(GSRZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object content) {
        String result = (String) content;
        GSRZActivity.showAddressPicker(activity);
    }


    @Override
    public void onComplete() {
        activity.dismissLoading();
        Logger2.logDebug("获取省市区数据完成...");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
    }

    /**
     * Empty, so the disposable is not kept and this subscription cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
