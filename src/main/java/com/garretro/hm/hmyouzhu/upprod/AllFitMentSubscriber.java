/*
 * Handles the response to a works request made by the fragment: it hides the activity's loading
 * indicator on success, completion or error, and refreshes the fragment's list only when the
 * result reports success.
 */
package com.garretro.hm.hmyouzhu.upprod;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.disposables.Disposable;

import app.net.ApiSubscriber;

class AllFitMentSubscriber extends ApiSubscriber<HttpResult<Object>> {

  final AllFitMentFragment fragment;

  AllFitMentSubscriber(AllFitMentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onSuccess(HttpResult<Object> result) {
    // The indicator is dismissed before the success check, so a result that reports failure still
    // clears it.
    fragment.activity.dismissLoading();
    if (result.isSuccess()) {
      fragment.onRefresh();
    }
  }

  @Override
  public void onComplete() {
    fragment.activity.dismissLoading();
  }

  @Override
  public void onError(Throwable e) {
    fragment.activity.dismissLoading();
  }
}
