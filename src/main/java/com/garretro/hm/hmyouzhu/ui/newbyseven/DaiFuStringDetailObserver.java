/*
 * Handles a DaiFuFragment detail response. A successful HttpResult has its data cast to String, is
 * shown in the share detail view and sets OrderPayFragment.payFlag to 1, while a failed one shows
 * its error code and message. Loading is hidden on completion, error and success.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.support.v4.media.CommonHelpers;

import app.net.ApiSubscriber;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import io.reactivex.disposables.Disposable;

class DaiFuStringDetailObserver extends ApiSubscriber
{
    final DaiFuFragment fragment;

    DaiFuStringDetailObserver(DaiFuFragment fragment)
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
            // The cast throws ClassCastException when the data is non-null and not a String, while
            // null passes the cast and is shown as "null".
            fragment.mShareDetailView.setDetailContent((String) result.getData()+"");
            OrderPayFragment.payFlag = 1;
        }
        else {
            fragment.showError(CommonHelpers.getErrorCode(result), result.getMsg());
        }
    }
}
