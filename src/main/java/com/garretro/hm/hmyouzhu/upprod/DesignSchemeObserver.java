package com.garretro.hm.hmyouzhu.upprod;

import com.garretro.hm.hmyouzhu.upprod.bean.TypesIdBean;

import app.net.ApiObserver;

/**
 * Answer of a work's deletion: stores the design scheme as the fragment's category and reloads the
 * list from its first page. Null data, failures and API errors are ignored without a message.
 */
class DesignSchemeObserver extends ApiObserver {
  final ProdWayFragment fragment;

  DesignSchemeObserver(ProdWayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object o) {
    TypesIdBean data = (TypesIdBean) o;
    if (data!=null){
      this.fragment.category = data.getDesignScheme();
      this.fragment.onRefresh();
    }
  }

  @Override
  public void onFailure(Throwable e) {
  }


  @Override
  public void onApiError(String code, String errorMsg) {
  }
}
