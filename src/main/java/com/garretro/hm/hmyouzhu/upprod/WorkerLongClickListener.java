package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;

import com.lxj.xpopup.XPopup;

/**
 * A long press opens a popup that is not dismissed by touching outside it.
 */
class WorkerLongClickListener implements View.OnLongClickListener {
  final ProdAdapter adapter;

  final MyWorkerBean bean;

  final int position;

  WorkerLongClickListener(ProdAdapter adapter, MyWorkerBean bean, int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public boolean onLongClick(final View v) {
    XPopup.Builder builder = new XPopup.Builder(adapter.mContext);
    builder.dismissOnTouchOutside(false);
    BasePopupView popupView = new GoodsDetailPresenter(adapter.mContext,
            new GoodsDetailPresenter.OnActionListener() {
            });
    builder.asCustom(popupView);
    popupView.show();
    // Returning true consumes the long press, so no click follows it.
    return true;
  }
}
