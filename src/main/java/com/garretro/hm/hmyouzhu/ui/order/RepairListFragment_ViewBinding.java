/*
 * Binds RepairListFragment's title bar, list and refresh layout fields to views by id, and nulls
 * them again in unbind. No click handlers are attached here, because the fragment sets its
 * listeners in code.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class RepairListFragment_ViewBinding implements Unbinder {
  private RepairListFragment target;

  @UiThread
  public RepairListFragment_ViewBinding(RepairListFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvRepairList = Utils.findRequiredViewAsType(source, R.id.rv_repair_list, "field 'rvRepairList'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListFragment target = this.target;
    // Calling unbind a second time throws here rather than silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvRepairList = null;
    target.prLayout = null;
  }
}
