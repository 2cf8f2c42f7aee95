/*
 * Handles the callbacks of an ApiSubscriber for province, city and district data: completion
 * writes a message through Logger2.logError and a failure prints its stack trace.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import io.reactivex.disposables.Disposable;
import app.toast.Logger2;
import app.net.ApiSubscriber;

class CityDataObserver extends ApiSubscriber {

    CityDataObserver(HomeFragment fragment) {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object o) {
        String s = (String) o;
    }

    @Override
    public void onComplete() {
        Logger2.logError("获取省市区数据完成...");
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
