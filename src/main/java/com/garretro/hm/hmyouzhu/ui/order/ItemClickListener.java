/*
 * Subscribes to an order's progress list and picks the first entry whose status equals the one
 * given at construction. That entry's measurement and photographic image lists go to the view
 * together with two remarks, and its tab models then feed the presenter's work-money summary.
 * Errors, completion and subscription are ignored, so a failed request leaves the view unchanged.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.net.ApiSubscriber;
import app.order.view.OrderView;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

class ItemClickListener extends ApiSubscriber {
    /**
     * Status compared against each progress entry's getStatus.
     */
    final int status;
    final OrderPresenter presenter;

    ItemClickListener(OrderPresenter orderPresenter, int status) {
        this.presenter = orderPresenter;
        this.status = status;
    }

    @Override // app.net.ApiSubscriber
    public void onSubscribe(Disposable disposable) {
    }

    @Override // app.net.ApiSubscriber
    public void onSuccess(Object o) {
        HttpResult<List<OrderProgressEntity>> result = (HttpResult) o;
        if (this.presenter.view != null) {
            List<OrderProgressEntity> data = result.getData();
            if (data != null) {
                Iterator<OrderProgressEntity> it = data.iterator();
                // The loop stops at the first match, so later entries with the same status are
                // ignored. With no match, the view is untouched.
                while (true) {
                    if (it.hasNext()) {
                        OrderProgressEntity orderProgressEntity = it.next();
                        if (this.status == orderProgressEntity.getStatus()) {
                            List<String> measurementrecordimgList = orderProgressEntity.getMeasurementrecordimgList();
                            List<String> photographicrecordimgList = orderProgressEntity.getPhotographicrecordimgList();
                            // Remarks default to empty strings. They are read from index 2 only
                            // when exactly three entries arrived, whichever entry matched; for
                            // example, a match at index 0 of a three-item list still uses the
                            // remarks at index 2.
                            String cameraRemark = "";
                            String measureRemark = cameraRemark;
                            if (data.size() == 3) {
                                measureRemark = data.get(2).getMeasureRemark();
                                cameraRemark = data.get(2).getCameraRemark();
                            }
                            this.presenter.view.showAreaChoices(measurementrecordimgList, photographicrecordimgList, measureRemark, cameraRemark);
                            List<TabModelsBean> tabModels = orderProgressEntity.getTabModels();
                            // The summary is built from the matched entry's tab models, after the
                            // view has received the images.
                            OrderPresenter.showWorkMoneySummary(this.presenter, tabModels);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override // app.net.ApiSubscriber
    public void onError(Throwable e) {
    }

    @Override // app.net.ApiSubscriber
    public void onComplete() {
    }
}
