package com.garretro.hm.hmyouzhu.upprod;

import com.garretro.hm.hmyouzhu.upprod.bean.TypesIdBean;

/**
 * Receives the category for AllFitMentFragment, then loads its first page.
 */
class AllFitMentTypesCallback extends ApiCallbacks.ApiObserver {

  final AllFitMentFragment fragment;

  AllFitMentTypesCallback(AllFitMentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object data) {
    TypesIdBean bean = (TypesIdBean) data;
    if (bean != null) {
      // Set the category before loadPage, which reads it.
      fragment.category = bean.getRealCase();
      // A null bean leaves the category unchanged and loads nothing.
      fragment.loadPage(fragment.designUserKey, fragment.category);
    }
  }

  /**
   * Errors and failures are ignored, so the list stays as it was.
   */
  @Override
  public void onApiError(String code, String message) {

  }

  @Override
  public void onFailure(Throwable e) {

  }
}
