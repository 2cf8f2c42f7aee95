/*
 * Butter Knife binder that looks up the title and flow-layout views in a source view and assigns
 * them to a WdShoppingCar. On unbind it sets both fields back to null.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class WdShoppingCar_ViewBinding implements Unbinder {
  private WdShoppingCar target;

  @UiThread
  public WdShoppingCar_ViewBinding(WdShoppingCar target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvTitle'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.afl_content, "field 'mFlowLayout'", AutoFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdShoppingCar target = this.target;
    // unbind may run only once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mFlowLayout = null;
  }
}
