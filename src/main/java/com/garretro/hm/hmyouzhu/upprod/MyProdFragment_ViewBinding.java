/*
 * Binds the three required views of MyProdFragment from a root view and clears them again on
 * unbind, using the Butter Knife Unbinder pattern.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garretro.hm.hmyouzhu.R;

public class MyProdFragment_ViewBinding implements Unbinder {
  private MyProdFragment fragment;

  @UiThread
  public MyProdFragment_ViewBinding(MyProdFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the error message.
    fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    fragment.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smartTablayout, "field 'smartTablayout'", SmartTabLayout.class);
    fragment.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProdFragment fragment = this.fragment;
    // A second unbind throws, because the first unbind cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind fails at once.
    this.fragment = null;

    fragment.titleBar = null;
    fragment.smartTablayout = null;
    fragment.viewpager = null;
  }
}
