package com.garretro.hm.hmyouzhu.upprod;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.disposables.Disposable;

/**
 * Handles the delete request: it hides the progress dialog and reloads the list after a successful
 * result.
 */
class AllFitMentSubscriber extends ApiCallbacks.ApiSubscriber {

  final AllFitMentFragment fragment;

  AllFitMentSubscriber(AllFitMentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onSuccess(Object data) {
    HttpResult result = (HttpResult) data;
    // The dialog is hidden on success, completion and error, so no path leaves it showing.
    fragment.activity.dismissProgressDialog();
    // A failed result only hides the dialog; the list is not reloaded.
    if (result.isSuccess()) {
      fragment.loadPage(fragment.designUserKey, fragment.category);
    }
  }

  @Override
  public void onComplete() {
    fragment.activity.dismissProgressDialog();
  }

  @Override
  public void onError(Throwable e) {
    fragment.activity.dismissProgressDialog();
  }
}
