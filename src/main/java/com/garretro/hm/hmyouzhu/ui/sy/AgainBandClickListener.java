/*
 * Re-binds the account shown in one list row when its re-bind control is tapped. It sends the
 * row's phone and nickname under the current user id, runs the request on an IO thread and hands
 * the result on the main thread to an UnbindSubscriber.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;

import app.util3.UserDataHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiClient;

class AgainBandClickListener implements View.OnClickListener{
    final ListBean bean;
    final BandingListAdapter adapter;

    AgainBandClickListener(BandingListAdapter adapter, ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
           // The presenter is read from the adapter at click time, so the reply goes to whichever
           // presenter the adapter holds then.
           BandingListPresenter presenter = adapter.presenter;
           ApiClient.getApiService().bandAccount(UserDataHelper.currentUserId(),bean.getPhone(),bean.getNickName())
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new UnbindSubscriber(presenter));
    }
}
