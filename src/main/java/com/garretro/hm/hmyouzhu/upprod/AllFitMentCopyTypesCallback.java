/*
 * Handles the category lookup result for the copied works fragment by storing the real category on
 * that fragment and then asking it to load a page for its stored user key and that category.
 */
package com.garretro.hm.hmyouzhu.upprod;

import com.garretro.hm.hmyouzhu.upprod.bean.TypesIdBean;

import app.net.ApiObserver;

class AllFitMentCopyTypesCallback extends ApiObserver<TypesIdBean> {

  final AllFitMentFragment_copy fragmentCopy;

  AllFitMentCopyTypesCallback(AllFitMentFragment_copy fragmentCopy) {
    this.fragmentCopy = fragmentCopy;
  }

  @Override
  public void onSuccess(TypesIdBean bean) {
    // A null result leaves category as it was and starts no load, as do API errors and failures.
    if (bean != null) {
      fragmentCopy.category = bean.getRealCase();
      fragmentCopy.loadPage(fragmentCopy.designUserKey, fragmentCopy.category);
    }
  }

  @Override
  public void onApiError(String code, String message) {

  }

  @Override
  public void onFailure(Throwable e) {

  }
}
