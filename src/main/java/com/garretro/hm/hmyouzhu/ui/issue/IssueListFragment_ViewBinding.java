/*
 * Connects IssueListFragment's list and refresh-layout fields to views in its inflated layout. The
 * constructor looks up both views by id as required views, so a missing view raises an error at
 * bind time. unbind nulls both fields and may be called only once.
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

public class IssueListFragment_ViewBinding implements Unbinder {
  private IssueListFragment target;

  @UiThread
  public IssueListFragment_ViewBinding(IssueListFragment target, View source) {
    this.target = target;

    // The quoted field names are used in the error message when a required view is missing from
    // the layout.
    target.rvIssueList = Utils.findRequiredViewAsType(source, R.id.rv_issue_list, "field 'rvIssueList'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueListFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIssueList = null;
    target.prLayout = null;
  }
}
