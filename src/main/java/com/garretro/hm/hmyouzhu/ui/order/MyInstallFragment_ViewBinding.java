/*
 * Butter Knife binding for MyInstallFragment: looks up its four annotated views by id under the
 * root view and assigns them to the fields, then clears them all on unbind.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class MyInstallFragment_ViewBinding implements Unbinder {
  private MyInstallFragment target;

  @UiThread
  public MyInstallFragment_ViewBinding(MyInstallFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tabMyInstall = Utils.findRequiredViewAsType(source, R.id.tab_my_install, "field 'tabMyInstall'", TabLayout.class);
    target.vpMyInstall = Utils.findRequiredViewAsType(source, R.id.vp_my_install, "field 'vpMyInstall'", ViewPager.class);
    target.flOrderTab = Utils.findRequiredViewAsType(source, R.id.fl_order_tab, "field 'flOrderTab'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInstallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.titleBar = null;
    target.tabMyInstall = null;
    target.vpMyInstall = null;
    target.flOrderTab = null;
  }
}
