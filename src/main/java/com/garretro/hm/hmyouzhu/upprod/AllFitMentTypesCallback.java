/*
 * Takes the category lookup answer for the works fragment, stores its real category in the
 * fragment and reloads the page for the fragment's user key with that category.
 */
package com.garretro.hm.hmyouzhu.upprod;

import com.garretro.hm.hmyouzhu.upprod.bean.TypesIdBean;

import app.net.ApiObserver;

class AllFitMentTypesCallback extends ApiObserver<TypesIdBean> {

  final AllFitMentFragment fragment;

  AllFitMentTypesCallback(AllFitMentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(TypesIdBean bean) {
    // Null results, API errors and failures all leave the fragment untouched and start no load.
    if (bean != null) {
      fragment.category = bean.getRealCase();
      fragment.loadPage(fragment.designUserKey, fragment.category);
    }
  }

  @Override
  public void onApiError(String code, String message) {

  }

  @Override
  public void onFailure(Throwable e) {

  }
}
