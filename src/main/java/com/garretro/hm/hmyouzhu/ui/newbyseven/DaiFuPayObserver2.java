/*
 * Handles a DaiFuFragment payment response and accepts only String data. When the HttpResult
 * succeeds and its data is a String, the text goes into the share detail view and
 * OrderPayFragment.payFlag becomes 1. Any other outcome shows the result's error code and message.
 * Loading is hidden on completion, on error and on success.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.support.v4.media.CommonHelpers;

import app.net.ApiSubscriber;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import io.reactivex.disposables.Disposable;

class DaiFuPayObserver2 extends ApiSubscriber
{
    final DaiFuFragment fragment;

    DaiFuPayObserver2(DaiFuFragment fragment)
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
            // Non-String data, including null, falls through to the error branch even though the
            // result reported success.
            if (result.getData() instanceof String)
            {
                fragment.activity.dismissLoading();

                fragment.mShareDetailView.setActivity(fragment.activity);
                fragment.mShareDetailView.setDetailContent(result.getData()+"");
                
                OrderPayFragment.payFlag = 1;
                fragment.hideLoading();
            }
            else {
                fragment.showError(CommonHelpers.getErrorCode(result), result.getMsg());
            }
        }
        else {
            fragment.showError(CommonHelpers.getErrorCode(result), result.getMsg());
        }
    }
}
