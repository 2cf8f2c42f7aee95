/*
 * Binds HelpDetailFragment's title bar, reply list and refresh layout by id, and wires the reply
 * button to onViewClicked through a debouncing click listener. unbind reverses this: it nulls the
 * fields, removes the listener and drops the stored button, and it throws if called a second time.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class HelpDetailFragment_ViewBinding implements Unbinder {
  private HelpDetailFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View llIssueReplyView;

  @UiThread
  public HelpDetailFragment_ViewBinding(final HelpDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvReplyList = Utils.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'rvReplyList'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_issue_reply, "method 'onViewClicked'");
    llIssueReplyView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvReplyList = null;
    target.prLayout = null;

    llIssueReplyView.setOnClickListener(null);
    llIssueReplyView = null;
  }
}
