/*
 * Handles the reply to a re-bind request sent from a list row. On success it asks the presenter's
 * view to reload from page 1 when the code is 0, and toasts the server message. Both error and
 * completion hide the view's loading indicator.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import app.toast.UiHelper;

class UnbindSubscriber extends ApiSubscriber {
    final BandingListPresenter presenter;

    UnbindSubscriber(BandingListPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(Object t) {
        HttpResult result = (HttpResult) t;
        try {
            String msg = result.getMsg();
            // Only code 0 reloads. An exception such as an unparsable code is caught below, which
            // also skips the toast.
            if (Integer.valueOf(result.getCode()) == 0) {
                presenter.view.refresh();
            }
            UiHelper.showToast(presenter.context, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The view is reached through the presenter's field and used here without a null check.
        presenter.view.hideLoading();
    }

    /**
     * 网络请求结束无异常
     */
    @Override
    public void onComplete() {
        // Loading is hidden on normal completion or on error.
        presenter.view.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

}
