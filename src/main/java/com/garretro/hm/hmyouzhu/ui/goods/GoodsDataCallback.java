/*
 * On success, turns the response data into a string, stores it in the detail presenter's static
 * text field and logs it as a warning.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import app.net.ApiSubscriber;
import app.toast.Logger2;

import com.garretro.hm.hmyouzhu.model.HttpResult;

class GoodsDataCallback extends ApiSubscriber {
  GoodsDataCallback(GoodsDetailPresenter presenter) {
  }

  @Override public void onSuccess(Object object) {
    HttpResult result = (HttpResult) object;
    // Concatenation turns null data into the text "null".
    GoodsDetailPresenter.emptyText = result.getData() + "";
    Logger2.logWarn(result.getData()+"");
  }

}
