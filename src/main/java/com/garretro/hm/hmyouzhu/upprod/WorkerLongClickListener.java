/*
 * Long press on a work row. It opens a centered two-row list popup that closes only through a
 * selection. Row 0 forwards the bean to the adapter's item listener as onItemClick. Any other row
 * forwards the stored position and bean as onDeleteClick.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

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
    // With outside touches disabled, the popup can only be left by choosing one of its rows.
    builder.dismissOnTouchOutside(false);
    // The two rows are the item listener's two actions: edit the work, or delete it.
    BasePopupView popupView = builder.asCenterList("", new String[]{"编辑", "删除"}, new OnSelectListener() {
      @Override
      public void onSelect(int row, String text) {
        if (row == 0) {
          adapter.itemListener.onItemClick(bean);
        } else {
          adapter.itemListener.onDeleteClick(position, bean);
        }
      }
    });
    popupView.show();
    // Returning true consumes the long press, so no ordinary click fires on the same row
    // afterwards.
    return true;
  }
}
