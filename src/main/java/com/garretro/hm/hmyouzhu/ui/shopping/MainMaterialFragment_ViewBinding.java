/*
 * Connects MainMaterialFragment's five annotated view fields to an inflated layout and clears them
 * again. The constructor assigns each field from a required lookup under source. unbind nulls the
 * same fields, which is why the fragment checks vpIndexLoop, llDotGroup and rvMainMaterial for
 * null.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.IndicatorDotView;

public class MainMaterialFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind on the same object throws IllegalStateException.
   */
  private MainMaterialFragment target;

  @UiThread
  public MainMaterialFragment_ViewBinding(MainMaterialFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception that names the field.
    target.rvMainMaterial = Utils.findRequiredViewAsType(source, R.id.rv_main_material, "field 'rvMainMaterial'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.vpIndexLoop = Utils.findRequiredViewAsType(source, R.id.vp_index_loop, "field 'vpIndexLoop'", CarouselViewPager.class);
    target.llDotGroup = Utils.findRequiredViewAsType(source, R.id.ll_dot_group, "field 'llDotGroup'", IndicatorDotView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's later null checks see once the view is gone.
    target.rvMainMaterial = null;
    target.prLayout = null;
    target.rl_banner = null;
    target.vpIndexLoop = null;
    target.llDotGroup = null;
  }
}
