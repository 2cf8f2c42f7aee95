package com.garretro.hm.hmyouzhu.upprod;

import basetypes.SortKeyBase;

import java.util.List;

import app.net.ApiObserver;

/**
 * The designer categories of ProdWayFragment or ProdWayFragment_copy have arrived: loads the
 * list's first page. Failures and API errors leave the list empty.
 */
class MinusListener extends ApiObserver<List<SortKeyBase>> {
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
  public void onSuccess(List<SortKeyBase> data) {
    if (fragment != null) {
      fragment.loadPage(fragment.designUserKey, fragment.category);
    } else {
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
