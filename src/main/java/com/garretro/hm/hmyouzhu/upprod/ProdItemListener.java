/*
 * Handles the two actions on a row of the works list. A click opens UpProdFragment by posting a
 * StartBrotherEvent on the default EventBus, with flag 1 and the work as arguments. A delete shows
 * a confirmation dialog and, on confirm, calls the fragment's loadDetail with the work's id.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;

import org.greenrobot.eventbus.EventBus;

import app.dialog.AlertDialog2;

class ProdItemListener implements ProdAdapter.ItemListener {
  final ProdWayFragment fragment;

  ProdItemListener(ProdWayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(final MyWorkerBean bean) {
    Bundle args = new Bundle();
    args.putInt("flag", 1);
    // The work travels in the Bundle as a Serializable, so MyWorkerBean has to stay serializable
    // for this to work.
    args.putSerializable("item", bean);
    EventBus.getDefault()
            .post(new StartBrotherEvent(UpProdFragment.newInstance(args)));
  }

  @Override
  public void onDeleteClick(final int position, final MyWorkerBean bean) {
    // loadDetail runs only from the positive button. The negative button passes no listener, so
    // it deletes nothing.
    AlertDialog2 dialog = new AlertDialog2(this.fragment.context);
    // createDialog is called before the buttons, title and message are set, and show comes last.
    dialog.createDialog();
    dialog.setPositiveButton("确定", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fragment.loadDetail(bean.getId());
      }
    });
    dialog.setNegativeButton("取消", null);
    dialog.setTitle("提示");
    dialog.setMessage("确认删除?");
    dialog.show();
  }
}
