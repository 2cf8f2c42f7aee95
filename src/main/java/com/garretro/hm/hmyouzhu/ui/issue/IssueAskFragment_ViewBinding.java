/*
 * Connects IssueAskFragment to its layout: the constructor finds the title bar, both text fields
 * and the photo grid by id, writes them into the fragment's fields and hooks the submit button to
 * onViewClicked. unbind reverses this and can succeed only once per binding, because it clears the
 * target on the first call.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class IssueAskFragment_ViewBinding implements Unbinder {
  private IssueAskFragment target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View viewSubmit;

  @UiThread
  public IssueAskFragment_ViewBinding(final IssueAskFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etIssueTitle = Utils.findRequiredViewAsType(source, R.id.et_issue_title, "field 'etIssueTitle'", EditText.class);
    target.etIssueDescribe = Utils.findRequiredViewAsType(source, R.id.et_issue_describe, "field 'etIssueDescribe'", EditText.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // The debouncing listener ignores a click that follows another too quickly, then forwards the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueAskFragment target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etIssueTitle = null;
    target.etIssueDescribe = null;
    target.rvSelectPhoto = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
