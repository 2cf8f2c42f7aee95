/*
 * Singleton RxJava consumer that takes an HttpResult, logs it as JSON at error level through
 * Logger2, and saves its data through UserDataHelper.saveLoginResult.
 */
package com.garretro.hm.hmyouzhu.ui;

import app.toast.GsonHolder;
import app.toast.Logger2;
import app.util3.UserDataHelper;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.LoginResultEntity;

import io.reactivex.functions.Consumer;

public final class LoginInfoConsumer implements Consumer {
    public static final LoginInfoConsumer INSTANCE = new LoginInfoConsumer();

    @Override
    public final void accept(Object t) {
        HttpResult httpResult = (HttpResult) t;
        Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("登录信息>>>")
                .append(GsonHolder.getGson().toJson(httpResult)).toString());
        // The data is cast to LoginResultEntity, so data of any other type throws
        // ClassCastException here.
        UserDataHelper.saveLoginResult((LoginResultEntity) httpResult.getData());
    }

    private LoginInfoConsumer() {
    }
}
