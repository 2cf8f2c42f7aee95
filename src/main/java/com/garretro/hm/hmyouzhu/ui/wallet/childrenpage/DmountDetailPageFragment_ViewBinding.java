/*
 * Looks up the RecyclerView of DmountDetailPageFragment in the given root and stores it in the
 * fragment's field. unbind clears it and may run only once per binding.
 */
package com.garretro.hm.hmyouzhu.ui.wallet.childrenpage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class DmountDetailPageFragment_ViewBinding implements Unbinder {
  private DmountDetailPageFragment target;

  @UiThread
  public DmountDetailPageFragment_ViewBinding(DmountDetailPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DmountDetailPageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
