/*
 * Handles a DaiFuFragment response by the request type fixed at construction. Success is decided
 * by requestType and the data's runtime type, not by the HttpResult success flag. Accepted String
 * data is shown in the share detail view and sets OrderPayFragment.payFlag to 1, and everything
 * else shows the result's error code and message.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.support.v4.media.CommonHelpers;

import app.net.ApiSubscriber;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import io.reactivex.disposables.Disposable;

class DaiFuTypedDetailObserver extends ApiSubscriber
{
    final DaiFuFragment fragment;
    final int requestType;

    DaiFuTypedDetailObserver(DaiFuFragment fragment, int requestType)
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
        // Example: requestType 3 with data "abc" shows "abc", while requestType 4 with the same
        // data, or type 5 with null data, shows the error.
        Object data = result.getData();
        fragment.hideLoading();

        // only request types 3 and 5 carry the detail text as a String
        if (((requestType == 3) || (requestType == 5)) && (data instanceof String))
        {
            fragment.activity.dismissLoading();

            fragment.mShareDetailView.setActivity(fragment.activity);
            fragment.mShareDetailView.setDetailContent(result.getData() + "");
            OrderPayFragment.payFlag = 1;
        }
        else {
            fragment.showError(CommonHelpers.getErrorCode(result), result.getMsg());
        }
    }
}
