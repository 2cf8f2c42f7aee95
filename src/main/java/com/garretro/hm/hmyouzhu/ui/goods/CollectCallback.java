/*
 * Handles the result of a collect request. On success it calls the view's showEmpty and sets the
 * collect flag to 1; failures go to the presenter's handler and API errors to a toast.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import app.toast.UiHelper;

import app.net.ApiObserver;

class CollectCallback extends ApiObserver<Object> {
  final GoodsDetailPresenter owner;

  CollectCallback(GoodsDetailPresenter presenter) {
    owner = presenter;
  }

  @Override public void onFailure(Throwable e) {
    owner.handleError(e);
  }

  @Override public void onApiError(String msg,  String code) {
    if (owner.context == null) {
      return;
    }
    UiHelper.showToast(owner.context, msg);
  }

  @Override public void onSuccess(Object bean) {
    if (owner.view == null) {
      return;
    }
    owner.view.showEmpty();
    owner.goodsDetail.setIsCollect(1);
  }
}
