/*
 * Fills MsgCenterFragment's title bar, message list and refresh layout fields from its inflated
 * layout by id and type, and nulls them again in unbind. No click handlers are attached here.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class MsgCenterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a second call finds it null and throws IllegalStateException.
   */
  private MsgCenterFragment target;

  @UiThread
  public MsgCenterFragment_ViewBinding(MsgCenterFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    // Each lookup throws an exception naming the field when the id is missing or the view type
    // does not match.
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvMsgList = null;
    target.refreshLayout = null;
  }
}
