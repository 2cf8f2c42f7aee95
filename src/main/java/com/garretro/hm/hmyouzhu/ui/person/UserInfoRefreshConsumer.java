/*
 * Singleton doOnNext step: when an HttpResult reports success, it writes the current stored user
 * back through UserDataHelper.saveUser. Failed results leave storage untouched.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.functions.Consumer;

import app.util3.UserDataHelper;

public final class UserInfoRefreshConsumer implements Consumer<Object> {
    public static final UserInfoRefreshConsumer INSTANCE = new UserInfoRefreshConsumer();

    @Override
    public final void accept(Object result) {
        // The cast expects every item to be an HttpResult; any other type throws and ends the
        // stream with an error.
        if (((HttpResult) result).isSuccess()) {
            UserDataHelper.saveUser(UserDataHelper.getCurrentUser());
        }
    }

    private UserInfoRefreshConsumer() {
    }
}
