/*
 * Reads the tapped MyWorkerBean from prodAdapter and posts a StartBrotherEvent that carries a new
 * BaiKeNewsFragment on the default EventBus. Whichever subscriber receives that event opens the
 * page.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.os.Bundle;
import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeNewsFragment;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the detail page for a tapped design scheme in ProdWayFragment's list.
 */
class AmountTextWatcher implements MultiItemTypeAdapter.OnItemClickListener {
  final ProdWayFragment fragment;

  AmountTextWatcher(ProdWayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // The position indexes straight into the adapter's data, so it must fall within that list.
    List<MyWorkerBean> items = fragment.prodAdapter.getData();
    Bundle bundle = new Bundle();
    // flag is always 1. The praise count travels under the key "zan".
    bundle.putInt("flag", 1);
    bundle.putString("url", items.get(position).getUrl());
    bundle.putInt("zan", items.get(position).getPraisePoints());
    bundle.putInt("id", items.get(position).getId());
    EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
  }
}
