/*
 * Wires the six view fields of IssueWorkFragment to the layout and routes clicks on the area row,
 * end-time row and submit button to its onViewClicked, which switches on the view id. The three
 * clickable views are kept so that unbind can remove their listeners. unbind also nulls every
 * bound field and drops the target, and it may be called only once.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class IssueWorkFragment_ViewBinding implements Unbinder {
  private IssueWorkFragment target;

  private View selectAreaView;

  private View endTimeView;

  private View submitView;

  @UiThread
  public IssueWorkFragment_ViewBinding(IssueWorkFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etIssueSubject = Utils.findRequiredViewAsType(source, R.id.et_issue_subject, "field 'etIssueSubject'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etIssueRemark = Utils.findRequiredViewAsType(source, R.id.et_issue_remark, "field 'etIssueRemark'", EditText.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    // findRequiredView throws when the id is missing, so a layout without one of these rows fails
    // at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onViewClicked'");
    selectAreaView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled; each listener forwards the clicked view, so onViewClicked can tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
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
    IssueWorkFragment target = this.target;
    // A repeat unbind throws here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etIssueSubject = null;
    target.tvSelectArea = null;
    target.tvEndTime = null;
    target.etIssueRemark = null;
    target.rvSelectPhoto = null;

    // Removing the listeners stops them from calling into the fragment after its fields have been
    // cleared.
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
