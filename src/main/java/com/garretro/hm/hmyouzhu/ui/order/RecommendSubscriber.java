/*
 * Delivers the order progress list from the server to OrderPresenter's view. An API error message
 * is shown via showDate, and failures go to the presenter's handleError.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.net.ApiObserver;
import app.order.view.OrderView;

import java.util.List;

class RecommendSubscriber extends ApiObserver {
    final OrderPresenter presenter;

    RecommendSubscriber(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.ApiObserver
    public void onFailure(Throwable e) {
        this.presenter.handleError(e);
    }

    @Override // app.net.ApiObserver
    public void onApiError(String s, String s1) {
        // Both view calls are skipped when the presenter holds no view; only the first error
        // string is shown.
        if (this.presenter.view != null) {
            this.presenter.view.showDate(s);
        }
    }

    @Override // app.net.ApiObserver
    public void onSuccess(Object o) {
        List list = (List) o;
        if (this.presenter.view != null) {
            this.presenter.view.showProgressList(list);
        }
    }
}
