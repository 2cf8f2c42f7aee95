/*
 * Connects BuyListFragment's two view fields to the views with matching ids in the source view;
 * unbind sets them back to null.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class BuyListFragment_ViewBinding implements Unbinder {
  private BuyListFragment target;

  @UiThread
  public BuyListFragment_ViewBinding(BuyListFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type.
    target.rvIssueBuy = Utils.findRequiredViewAsType(source, R.id.rv_issue_buy, "field 'rvIssueBuy'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyListFragment target = this.target;
    // Because target is cleared on the first unbind, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIssueBuy = null;
    target.prLayout = null;
  }
}
