/*
 * ButterKnife binding for the seek detail page. The constructor looks up the three required views
 * and assigns them to the fragment's fields, then wires the reply button to onViewClicked. unbind
 * reverses all of this once.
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

public class SeekDetailFragment_ViewBinding implements Unbinder {
  private SeekDetailFragment target;

  private View issueReplyView;

  @UiThread
  public SeekDetailFragment_ViewBinding(final SeekDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the view is missing from the layout or
    // has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvReplyList = Utils.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'rvReplyList'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    // The reply button is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_issue_reply, "method 'onViewClicked'");
    issueReplyView = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap does not open the reply
    // page twice.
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
    SeekDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvReplyList = null;
    target.prLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    issueReplyView.setOnClickListener(null);
    issueReplyView = null;
  }
}
