/*
 * Routes a DaiFuFragment response by the request type fixed at construction. When requestType is 3
 * or 5 and the HttpResult data is a String, the text is shown in the share detail view and
 * OrderPayFragment.payFlag is set to 1. Any other combination shows the result's error code and
 * message. The HttpResult success flag is not consulted, and loading is hidden on completion,
 * error and success.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.support.v4.media.CommonHelpers;

import app.net.ApiSubscriber;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import io.reactivex.disposables.Disposable;

class DaiFuTypedResultObserver extends ApiSubscriber
{
    final DaiFuFragment fragment;
    final int requestType;

    DaiFuTypedResultObserver(DaiFuFragment fragment, int requestType)
    {
        this.fragment = fragment;
        this.requestType = requestType;
    }

    public void onComplete()
    {
        fragment.hideLoading();
    }

    public void onError(Throwable e)
    {
        super.onError(e);
        fragment.hideLoading();
    }

    public void onSubscribe(Disposable disposable)
    {
    }

    public void onSuccess(Object value)
    {
        HttpResult result = (HttpResult) value;
        fragment.hideLoading();
        Object data = result.getData();

        // only request types 3 and 5 carry the detail text as a String
        if (((requestType == 3) || (requestType == 5)) && (data instanceof String))
        {
            fragment.activity.dismissLoading();

            fragment.mShareDetailView.setActivity(fragment.activity);
            fragment.mShareDetailView.setDetailContent(result.getData() + "");
            OrderPayFragment.payFlag = 1;
            fragment.hideLoading();
        }
        else {
            fragment.showError(CommonHelpers.getErrorCode(result), result.getMsg());
        }
    }
}
