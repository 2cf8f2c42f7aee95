package com.garretro.hm.hmyouzhu.upprod;

import app.net.ApiObserver;
import app.toast.UiHelper;
import basetypes.NullsafeBase;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of publishing or editing a work: on success the works lists reload (NullsafeBase on the
 * bus) and the form closes; an error keeps the form open.
 */
class RecommendSubscriber extends ApiObserver<String> {
  final UpProdFragment fragment;

  RecommendSubscriber(UpProdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String data) {
    fragment.activity.dismissLoading();
    UiHelper.showToast(fragment.context, "提交成功");
    EventBus.getDefault().post(new NullsafeBase());
    fragment.pop();
  }

  @Override
  public void onApiError(String msg, String code) {
    fragment.activity.dismissLoading();
    UiHelper.showToast(fragment.context, msg);
  }

  @Override
  public void onFailure(Throwable e) {
    fragment.activity.dismissLoading();
  }
}
