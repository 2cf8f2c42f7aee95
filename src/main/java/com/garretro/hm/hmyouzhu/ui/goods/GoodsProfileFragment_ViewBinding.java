/*
 * Binds rl_web_view from the inflated layout into GoodsProfileFragment.rlWebView and nulls it on
 * unbind.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class GoodsProfileFragment_ViewBinding implements Unbinder {
  private GoodsProfileFragment target;

  @UiThread
  public GoodsProfileFragment_ViewBinding(GoodsProfileFragment target, View source) {
    this.target = target;

    target.rlWebView = Utils.findRequiredViewAsType(source, R.id.rl_web_view, "field 'rlWebView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodsProfileFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWebView = null;
  }
}
