/*
 * Takes a payment-type response, logs its data string, and writes that string into UserPrefs under
 * "user_pay_type". Errors are only logged, and subscription and completion callbacks do nothing.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.net.ApiSubscriber;
import app.toast.Logger2;
import app.util3.UserPrefs;

import io.reactivex.disposables.Disposable;

class PayTypeObserver extends ApiSubscriber {
    PayTypeObserver(HomePresenter2 presenter) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object o) {
        HttpResult<String> result = (HttpResult<String>) o;
        Logger2.logWarn("getPayType" + result.getData());
        UserPrefs preferences = UserPrefs.getInstance();
        // The same getData value that was logged is stored, and each success overwrites the
        // previous "user_pay_type" entry.
        preferences.put("user_pay_type", result.getData());

    }

    @Override
    public void onError(Throwable t) {
        Logger2.logWarn("getPayType" + t.toString());

    }

    @Override
    public void onComplete() {

    }
}
