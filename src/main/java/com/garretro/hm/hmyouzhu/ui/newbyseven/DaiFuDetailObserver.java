/*
 * Receives the response of a DaiFuFragment request: a successful HttpResult is shown in the
 * fragment's share detail view and sets OrderPayFragment.payFlag to 1, and a failed one is shown
 * as an error code and message. onComplete, onError and onSuccess each hide the fragment's loading
 * state.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.support.v4.media.CommonHelpers;

import app.net.ApiSubscriber;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import io.reactivex.disposables.Disposable;

class DaiFuDetailObserver extends ApiSubscriber
{
    final DaiFuFragment fragment;

    DaiFuDetailObserver(DaiFuFragment fragment)
    {
        this.fragment = fragment;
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

        if (result.isSuccess())
        {
            fragment.activity.dismissLoading();

            fragment.mShareDetailView.setActivity(fragment.activity);
            // Concatenating with "" turns null data into the text "null" instead of throwing.
            fragment.mShareDetailView.setDetailContent(result.getData()+"");
            OrderPayFragment.payFlag = 1;
        }
        else {
            fragment.showError(CommonHelpers.getErrorCode(result), result.getMsg());
        }
    }
}
