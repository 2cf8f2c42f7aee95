/*
 * Receives the reply to a submit from BandingAccountFragment. On success it clears the name and
 * phone fields, reloads page 1 of the bound list through the fragment's presenter and toasts the
 * server message. Both completion and error dismiss the activity's loading dialog.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.util3.UserDataHelper;
import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import app.toast.UiHelper;

class BandingAccountSubscriber extends ApiSubscriber {
    final BandingAccountFragment fragment;

    BandingAccountSubscriber(BandingAccountFragment fragerant) {
        this.fragment=fragerant;
    }

    @Override
    public void onSuccess(Object t) {
        HttpResult result = (HttpResult) t;
        fragment.et_name.setText("");
        fragment.et_phone.setText("");
        // The cast of the presenter and the toast share this try, so a failure here is only
        // printed, and the fields stay cleared.
        try {
            //刷新绑定列表
            ((BandingListPresenter)fragment.presenter).loadBandingList(UserDataHelper.currentUserId(),1);
            UiHelper.showToast(fragment.context, result.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 网络请求结束无异常
     */
    @Override
    public void onComplete() {
        // Loading is dismissed on normal completion and on error.
        fragment.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.activity.dismissLoading();
        // On error a fixed failure text is shown, not the server message.
        UiHelper.showToast(fragment.context, "提交失败");
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

}
