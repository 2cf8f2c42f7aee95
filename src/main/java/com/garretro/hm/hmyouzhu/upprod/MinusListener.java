package com.garretro.hm.hmyouzhu.upprod;

import com.garretro.hm.hmyouzhu.upprod.bean.TypesIdBean;

import app.net.ApiObserver;

/**
 * The type ids have arrived: ProdWayFragment or ProdWayFragment_copy takes the design-scheme type
 * as its category and loads the list's first page. Failures and API errors leave the list empty.
 */
class MinusListener extends ApiObserver<TypesIdBean> {
  final ProdWayFragment fragment;
  final ProdWayFragment_copy fragmentCopy;

  MinusListener(ProdWayFragment fragment) {
    this.fragment = fragment;
    this.fragmentCopy = null;
  }

  MinusListener(ProdWayFragment_copy fragmentCopy) {
    this.fragment = null;
    this.fragmentCopy = fragmentCopy;
  }

  @Override
  public void onSuccess(TypesIdBean data) {
    if (fragment != null) {
      fragment.category = data.getDesignScheme();
      fragment.loadPage(fragment.designUserKey, fragment.category);
    } else {
      fragmentCopy.category = data.getDesignScheme();
      fragmentCopy.loadPage(fragmentCopy.designUserKey, fragmentCopy.category);
    }
  }

  @Override
  public void onApiError(String msg, String code) {
  }

  @Override
  public void onFailure(Throwable e) {
  }
}
