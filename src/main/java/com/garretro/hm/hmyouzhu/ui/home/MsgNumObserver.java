/*
 * Receives an unread-message count and forwards the MsgNumEntity to the presenter's view through
 * showMsgNum. Network failures print a stack trace, and API errors log the error code.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import com.garretro.hm.hmyouzhu.model.MsgNumEntity;

import app.net.ApiObserver;

class MsgNumObserver extends ApiObserver {
    final HomePresenter presenter;

    MsgNumObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onApiError(String code, String msg) {
        android.support.v4.media.TextHelpers.log("获取未读消息数量失败>>>", code);
    }

    @Override
    public void onSuccess(Object data) {
        MsgNumEntity entity = (MsgNumEntity) data;
        // presenter.view is read when the callback runs, so a view that is null at that moment
        // drops the count.
        if (null != presenter.view) {
            presenter.view.showMsgNum(entity);

        }
    }
}
