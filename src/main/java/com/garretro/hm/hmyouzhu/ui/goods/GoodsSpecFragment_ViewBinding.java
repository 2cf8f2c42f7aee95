/*
 * Binds rv_goods_spec into GoodsSpecFragment.rvGoodsSpec and nulls it on unbind; a second unbind
 * throws because target is already cleared.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class GoodsSpecFragment_ViewBinding implements Unbinder {
  private GoodsSpecFragment target;

  @UiThread
  public GoodsSpecFragment_ViewBinding(GoodsSpecFragment target, View source) {
    this.target = target;

    target.rvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.rv_goods_spec, "field 'rvGoodsSpec'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodsSpecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsSpec = null;
  }
}
