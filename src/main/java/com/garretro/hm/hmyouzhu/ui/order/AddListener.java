/*
 * Receives the result of an order request on behalf of OrderPresenter and turns it into UI
 * effects. Success hides the activity's loading indicator and ends the view's refresh. A message
 * error with code "-10" becomes a one-button alert carrying the server message. Any other
 * throwable goes first to the base handler and then to the presenter's handleError. The presenter
 * and activity are fixed at construction and read again on each callback.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.http.MessageException;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.dialog.AlertDialog2;
import app.net.ApiSubscriber;
import app.order.view.OrderView;

import io.reactivex.disposables.Disposable;

class AddListener extends ApiSubscriber {
    final BaseActivity activity;

    final OrderPresenter presenter;

    AddListener(OrderPresenter uiBackSubscriber, BaseActivity baseActivity) {
        this.presenter = uiBackSubscriber;
        this.activity = baseActivity;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult result = (HttpResult) o;
        // The activity's dismissLoading is called on success and again on completion.
        this.activity.dismissLoading();
        // The refresh callback is skipped when the presenter currently holds no view.
        if (this.presenter.view != null) {
            this.presenter.view.finishRefresh();
        }
    }

    @Override
    public boolean onMessageError(MessageException e) {
        // The constant comes first, so a null code falls through to false instead of throwing.
        // Only code "-10" is reported as handled by returning true.
        if ("-10".equals(e.getCode())) {
            AlertDialog2 alertDialog2 = new AlertDialog2(this.presenter.context);
            alertDialog2.createDialog();
            alertDialog2.setTitle("提示");
            alertDialog2.setMessage(e.getMsg());
            alertDialog2.setPositiveButton("确定", null);
            alertDialog2.show();
            return true;
        }
        return false;
    }

    @Override
    public void onComplete() {
        this.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.handleError(e);
    }

    /**
     * The disposable is not stored, so this subscriber keeps no handle for cancelling the request.
     */
    @Override // app.net.ApiSubscriber
    public void onSubscribe(Disposable disposable) {
    }
}
