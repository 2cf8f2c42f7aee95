/*
 * Connects IssueHelpFragment's fields to views in its inflated layout and sends taps on the submit
 * button to onViewClicked. The constructor looks up three required views by id and casts them to
 * their field types. The button listener is debounced, so rapid repeat taps are dropped. unbind
 * undoes all of this, and it may run only once.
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

public class IssueHelpFragment_ViewBinding implements Unbinder {
  private IssueHelpFragment target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view660;

  @UiThread
  public IssueHelpFragment_ViewBinding(final IssueHelpFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to be present; the quoted text names the field in the error
    // raised when it is missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvIssueHelp = Utils.findRequiredViewAsType(source, R.id.rv_issue_help, "field 'rvIssueHelp'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view660 = view;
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
    IssueHelpFragment target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvIssueHelp = null;
    target.prLayout = null;

    // Detaching the listener stops later taps from calling into a fragment whose views are gone.
    view660.setOnClickListener(null);
    view660 = null;
  }
}
