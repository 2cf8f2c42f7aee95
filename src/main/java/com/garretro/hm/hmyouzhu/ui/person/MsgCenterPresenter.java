/*
 * Loads a user's message center list and passes it to MsgCenterView. The request goes through
 * CacheSource.fetchWithCache, and the subscription is registered with addDisposable. Failures go
 * to handleError, API errors to showError, and data to showMessages.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.content.Context;

import app.cache.CacheSource;
import app.net.ApiClient;
import app.net.ApiObserver;
import com.google.gson.reflect.TypeToken;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MsgCenterEntity;

import java.lang.reflect.Type;
import java.util.List;

public class MsgCenterPresenter extends BasePresenter<MsgCenterView> {

    public MsgCenterPresenter(Context context, MsgCenterView view) {
        super(context, view);
    }

    public void loadMessages(String userId) {
        // The same url string goes to both CacheSource and ApiObserver; for example, userId 42
        // gives getMessageCenter?userId=42, and a null userId is formatted as the text null.
        String url = String.format("getMessageCenter?userId=%1$s", userId);
        // TypeToken captures the full generic type HttpResult<List<MsgCenterEntity>>, which a
        // class literal cannot express, and hands it to CacheSource.
        Type type = new TypeToken<HttpResult<List<MsgCenterEntity>>>() {}.getType();
        addDisposable(
                CacheSource.fetchWithCache(url, type, ApiClient.getApiService().getMessageCenter(userId))
                        .subscribeWith(new ApiObserver(true, url) {
                            @Override
                            public void onFailure(Throwable e) {
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                // The observer delivers an untyped Object, so it is cast to a raw
                                // List before it reaches the view.
                                List list = (List) o;
                                view.showMessages(list);
                            }
                        })
        );
    }
}
