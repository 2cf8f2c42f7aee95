/*
 * Binds the title bar, tab strip and view pager of a QiangGouFragment to the views with matching
 * ids in the root view, and nulls them on unbind. Each required lookup throws if the id is absent
 * or the view has another type, and a second unbind throws as well.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class QiangGouFragment_ViewBinding implements Unbinder {
  private QiangGouFragment target;

  @UiThread
  public QiangGouFragment_ViewBinding(QiangGouFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tabMyOrder = Utils.findRequiredViewAsType(source, R.id.tab_my_order, "field 'tabMyOrder'", TabLayout.class);
    target.vpMyOrder = Utils.findRequiredViewAsType(source, R.id.vp_my_order, "field 'vpMyOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiangGouFragment target = this.target;
    // Target is nulled before the fields so a repeated unbind is detected on the line above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabMyOrder = null;
    target.vpMyOrder = null;
  }
}
