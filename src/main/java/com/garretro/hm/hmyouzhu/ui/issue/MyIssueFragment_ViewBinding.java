/*
 * ButterKnife binding for MyIssueFragment: it assigns the title bar, tab layout and pager from the
 * inflated view, then nulls them again on unbind. There are no click bindings.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class MyIssueFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyIssueFragment target;

  @UiThread
  public MyIssueFragment_ViewBinding(MyIssueFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tabMyIssue = Utils.findRequiredViewAsType(source, R.id.tab_my_issue, "field 'tabMyIssue'", TabLayout.class);
    target.vpMyIssue = Utils.findRequiredViewAsType(source, R.id.vp_my_issue, "field 'vpMyIssue'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIssueFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabMyIssue = null;
    target.vpMyIssue = null;
  }
}
