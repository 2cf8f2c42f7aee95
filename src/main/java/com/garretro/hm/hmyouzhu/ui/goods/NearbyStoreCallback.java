/*
 * Receives the nearby-store list for a goods presenter and hands it to the view. Failures and API
 * errors are only logged, with no message shown to the user.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.support.v4.media.TextHelpers;

import app.net.ApiObserver;

import java.util.List;

class NearbyStoreCallback extends ApiObserver {
  final GoodsPresenter owner;

  NearbyStoreCallback(GoodsPresenter presenter) {
    owner = presenter;
  }

  @Override public void onFailure(Throwable e) {
    e.printStackTrace();
  }

  @Override public void onApiError(String msg, String code) {
    TextHelpers.log("获取附近店铺失败>>>", msg);
  }

  @Override public void onSuccess(Object object) {
    List entities = (List) object;
    // Skips display while the presenter has no view.
    if (owner.view != null) {
      owner.view.showStores(entities);
    }
  }
}
