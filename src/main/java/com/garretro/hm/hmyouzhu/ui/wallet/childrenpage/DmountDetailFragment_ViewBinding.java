/*
 * Finds the three views of DmountDetailFragment inside the given root view and stores them in its
 * package-level fields. unbind sets those fields back to null and can succeed only once.
 */
package com.garretro.hm.hmyouzhu.ui.wallet.childrenpage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garretro.hm.hmyouzhu.R;

public class DmountDetailFragment_ViewBinding implements Unbinder {
  private DmountDetailFragment target;

  @UiThread
  public DmountDetailFragment_ViewBinding(DmountDetailFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not of the expected type; the
    // quoted name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.pageTab = Utils.findRequiredViewAsType(source, R.id.smartTablayout, "field 'pageTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DmountDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the guard above.
    this.target = null;

    target.titleBar = null;
    target.pageTab = null;
    target.viewPager = null;
  }
}
