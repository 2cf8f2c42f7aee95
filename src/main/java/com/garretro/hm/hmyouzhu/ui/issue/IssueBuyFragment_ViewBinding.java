/*
 * Connects IssueBuyFragment to its layout. The constructor stores the title bar and the pager,
 * then finds the two labels and the submit button. Each of these three gets a debouncing click
 * listener that forwards the tapped view to onViewClicked, where the view id picks the branch. The
 * labels are both fields and click targets, so they are cast to TextView after lookup. unbind
 * clears every field and listener and throws if called again.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class IssueBuyFragment_ViewBinding implements Unbinder {
  private IssueBuyFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewIssueLeft;

  private View viewIssueRight;

  private View viewSubmit;

  @UiThread
  public IssueBuyFragment_ViewBinding(final IssueBuyFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_issue_left, "field 'tvIssueLeft' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tvIssueLeft = Utils.castView(view, R.id.tv_issue_left, "field 'tvIssueLeft'", TextView.class);
    viewIssueLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_right, "field 'tvIssueRight' and method 'onViewClicked'");
    target.tvIssueRight = Utils.castView(view, R.id.tv_issue_right, "field 'tvIssueRight'", TextView.class);
    viewIssueRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpIssueBuy = Utils.findRequiredViewAsType(source, R.id.vp_issue_buy, "field 'vpIssueBuy'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    IssueBuyFragment target = this.target;
    // target is nulled on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvIssueLeft = null;
    target.tvIssueRight = null;
    target.vpIssueBuy = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    viewIssueLeft.setOnClickListener(null);
    viewIssueLeft = null;
    viewIssueRight.setOnClickListener(null);
    viewIssueRight = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
