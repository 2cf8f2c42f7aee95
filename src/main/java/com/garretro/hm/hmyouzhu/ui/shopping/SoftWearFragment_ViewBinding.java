/*
 * Butter Knife binding for SoftWearFragment: the constructor looks up rvSoftWear and prLayout in
 * the inflated view, and unbind nulls both and marks the binding as used.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class SoftWearFragment_ViewBinding implements Unbinder {
  private SoftWearFragment target;

  @UiThread
  public SoftWearFragment_ViewBinding(SoftWearFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type.
    target.rvSoftWear = Utils.findRequiredViewAsType(source, R.id.rv_soft_wear, "field 'rvSoftWear'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftWearFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSoftWear = null;
    target.prLayout = null;
  }
}
