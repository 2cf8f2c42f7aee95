/*
 * Routes clicks from three listener interfaces to screen-specific handlers, holding a receiver and
 * an extra argument. Their types depend on which interface fires and, for flow-item clicks, on
 * mode. Callers must pair receiver and argument with the interface they register on, since every
 * handler casts them without checks.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.os.Bundle;
import android.view.View;

import app.dialog.ActionSheetDialog;
import app.ui.listeners.GoodsSpecAdapter;
import app.util3.UserPrefs;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.ui.issue.JoinSubmitFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarAddDialog;

import java.util.List;

public final class GoodsClickListener implements AutoFlowLayout.FlowItemClickListener,
    MultiItemTypeAdapter.OnItemClickListener,
    ActionSheetDialog.ItemClickListener {
  // selects which target and handler this listener dispatches to
  public final int mode;
  public final Object receiver;
  public final Object argument;

  public GoodsClickListener(Object receiver, Object argument, int mode) {
    this.mode = mode;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override public void onItemClick(int position, View view) {
    switch (mode) {
      case 0: {
        BaseFragment fragment = (GoodsSearchFragment) receiver;
        List list = (List) argument;
        // The argument list holds keyword strings indexed by the tapped position.
        String keyword = (String) list.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", keyword);
        bundle.putString("cityId", HMApplication.getInstance().getCityIdString());
        bundle.putString("searchKey", keyword);
        // The keyword serves as both page title and search key, and is sent along with the current
        // city id and type1 set to 2.
        bundle.putInt("type1", 2);
        fragment.start(GoodsListFragment_copy.newInstance(bundle));
        // The keyword is added to search history only after the list page has been started.
        UserPrefs.getInstance().addSearchHistory(keyword);
        return;
      }
      default:
        ((ShoppingCarAddDialog) receiver).applySpecSku(((GoodsSpecAdapter) argument).getItem(position));
        return;
    }
  }

  @Override public void onItemClick(View view, int position) {
    // Ignores mode: the receiver must be the join-submit fragment and the argument its list.
    JoinSubmitFragment.onBuildTypeItemClick((JoinSubmitFragment) receiver, (List) argument, view, position);
  }

  @Override public void onItemClick2(int position) {
    // Ignores mode: the receiver must be the order detail fragment and the argument a string.
    OrderDetailFragment.navigateByBaidu((OrderDetailFragment) receiver, (String) argument, position);
  }
}
