/*
 * Butter Knife binding that fills MaterialListFragment's rvAuxiliaryMaterial from the inflated
 * view on construction and nulls it on unbind.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class MaterialListFragment_ViewBinding implements Unbinder {
  private MaterialListFragment target;

  @UiThread
  public MaterialListFragment_ViewBinding(MaterialListFragment target, View source) {
    this.target = target;

    // Throws if rv_auxiliary_material is missing or is not a RecyclerView; the quoted text names
    // the field in that error.
    target.rvAuxiliaryMaterial = Utils.findRequiredViewAsType(source, R.id.rv_auxiliary_material, "field 'rvAuxiliaryMaterial'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialListFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuxiliaryMaterial = null;
  }
}
