/*
 * Sends the list and rename requests for the bound-accounts screen and passes results to its view.
 * Each request runs on an IO thread and delivers on the main thread. loadBandingList hands each
 * page to showBandingList. updateName asks the view to refresh after a success code, which loads
 * page 1 again, so a rename is always followed by a full reload.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.content.Context;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.toast.UiHelper;

public class BandingListPresenter extends BasePresenter<BandingListView> {

    public BandingListPresenter(Context context, BandingListView view) {
        super(context, view);
    }

    /**
     * 获取绑定列表
     * @param page
     */
    public void loadBandingList(String id, int page) {
        // The view may be detached by the time the reply arrives, which is why each callback below
        // checks it for null.
        ApiClient.getApiService().getBandingList(id,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onSuccess(Object t) {
                        HttpResult result = (HttpResult) t;
                        if (view != null) {
                            // The data is cast unchecked to a page of ListBean; a different
                            // payload fails only when the view reads its items.
                            view.showBandingList((MultiPageEntity<ListBean>)result.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            // A normal end hides the general loading indicator.
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // An error only stops the pull-to-refresh spinner; the rows on screen
                            // stay as they were.
                            view.hideLoading5();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 更新名字
     */
    public void updateName(String id,String name) {
        ApiClient.getApiService().updateNickName(id,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onSuccess(Object t) {
                        HttpResult result = (HttpResult) t;
                        try {
                            String msg = result.getMsg();
                            // Only code 0 triggers a reload. Any exception here, such as a code
                            // that cannot be parsed, is caught below, and then the toast is
                            // skipped.
                            if (Integer.valueOf(result.getCode()) == 0) {
                                view.refresh();
                            }
                            // The server message is shown whether or not the rename succeeded.
                            UiHelper.showToast(context, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error reporting is left to ApiSubscriber.
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Hides loading once the rename request finishes normally.
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                });
    }

}
