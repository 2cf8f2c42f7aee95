/*
 * Implements the item callbacks for the works list of AllFitMentFragment. A click opens
 * UpProdFragment with flag 1 and the serialized item through an EventBus StartBrotherEvent. A
 * delete first asks for confirmation in a dialog, and only then calls requestDetail with the
 * item's id and position.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.os.Bundle;
import android.view.View;

import app.dialog.AlertDialog2;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;

import org.greenrobot.eventbus.EventBus;

class WorkerItemListener implements ProdAdapter.ItemListener {

  final AllFitMentFragment fragment;

  WorkerItemListener(AllFitMentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(MyWorkerBean item) {
    Bundle bundle = new Bundle();
    bundle.putInt("flag", 1);
    // The whole bean goes into the bundle, so MyWorkerBean must be Serializable for
    // putSerializable.
    bundle.putSerializable("item", item);
    EventBus.getDefault().post(new StartBrotherEvent(UpProdFragment.newInstance(bundle)));
  }

  @Override
  public void onDeleteClick(final int position, final MyWorkerBean bean) {
    AlertDialog2 alertDialog = new AlertDialog2(fragment.context);
    alertDialog.createDialog();
    // Only the confirm button acts, passing the bean's id and the adapter position. The cancel
    // button is given no listener.
    alertDialog.setPositiveButton("确定", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AllFitMentFragment.requestDetail(fragment, bean.getId(), position);
      }
    });
    alertDialog.setNegativeButton("取消", null);
    alertDialog.setTitle("提示");
    alertDialog.setMessage("确认删除?");
    alertDialog.show();

  }
}
