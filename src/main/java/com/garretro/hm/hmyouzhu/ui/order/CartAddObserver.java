/*
 * Handles the response of an add-to-cart request from OrderSubmitFragment_copy. A message
 * containing "成功" shows a fixed success toast and pops the fragment; any other message is toasted
 * as it is. The loading indicator is hidden on error and on completion.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.text.TextUtils;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.toast.UiHelper;

class CartAddObserver implements Observer {
    final OrderSubmitFragment_copy fragment;

    CartAddObserver(OrderSubmitFragment_copy orderSubmitFragmentCopy) {
        this.fragment = orderSubmitFragmentCopy;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        // The result must be an HttpResult or the cast throws; a null or empty message shows no
        // toast and does not pop.
        String msg = ((HttpResult) result).getMsg();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("成功")) {
                UiHelper.showToast(HMApplication.getInstance(), "添加购物车成功!");
                this.fragment.pop();
            } else {
                UiHelper.showToast(HMApplication.getInstance(), msg);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden here as well, because RxJava does not call onComplete after onError.
        this.fragment.hideLoading();
        UiHelper.showToast(HMApplication.getInstance(), "添加购物车失败!");
    }

    @Override
    public void onComplete() {
        this.fragment.hideLoading();
    }
}
