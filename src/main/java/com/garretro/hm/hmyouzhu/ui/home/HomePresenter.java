/*
 * Presenter for a MineView that issues three independent API calls: order count, a hide/display
 * flag and user info. Each call is wrapped in IoSchedulerTransformer and registered through
 * addDisposable. Results reach the screen through the inherited view field. Network failures only
 * print a stack trace, and API errors log the error code, except in fetchHideDisplay, where an API
 * error is sent to the view as "0".
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

import app.mall.MineView;
import app.mall.UserInfoConsumer;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.toast.Logger2;

public class HomePresenter extends BasePresenter<MineView> {

    public HomePresenter(Context context, MineView view) {
        super(context, view);
    }

    @SuppressLint("CheckResult")
    public void fetchOrderNum(final String token, final int position) {
        addDisposable(ApiClient.getApiService()
                .getOrderNum(token, position)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {

                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onApiError(String code, String msg) {
                        android.support.v4.media.TextHelpers.log("获取订单数量失败>>>", code);
                    }

                    @Override
                    public void onSuccess(Object data) {

                        // The payload is cast to OrderNumEntity without a type check; when the
                        // view field is null the result is dropped.
                        OrderNumEntity orderNum = (OrderNumEntity) data;
                        if (null != view) {
                            view.showOrderNum(orderNum, position);
                        }
                    }
                }));
    }


    /**
     * Sends the platform string "android" to the hide/display endpoint. The view gets a string
     * through showError on success (the raw payload) and on API error ("0"), but nothing on
     * network failure.
     */
    public void fetchHideDisplay() {
        addDisposable(ApiClient.getApiService()
                .getHideDisplay("http://api.example/appAPI/API/hideDisplay", "android")
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onApiError(String code, String msg) {
                        view.showError("0");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The payload is cast to String and logged before it is handed to the
                        // view.
                        String entity = (String) data;
                        Logger2.logInfo("data----" + entity);
                        view.showError(entity);
                    }
                }));
    }

    @SuppressLint("CheckResult")
    public void fetchUserInfo(final String token) {
        // doOnNext sits upstream of the transformer and subscriber, so UserInfoConsumer.INSTANCE
        // sees each emitted item before onSuccess does. The subscribeWith result is cast to
        // ApiObserver for addDisposable.
        addDisposable((ApiObserver) ApiClient.getApiService()
                .getUserInfo(token)
                .doOnNext(UserInfoConsumer.INSTANCE)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onApiError(String code, String msg) {
                        android.support.v4.media.TextHelpers.log("获取用户信息失败>>>", code);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The cast assumes the payload is a UserInfoEntity; a null view drops it.
                        UserInfoEntity entity = (UserInfoEntity) data;
                        if (null != view) {
                            view.showUserInfo(entity);
                        }
                    }
                }));
    }


}
