/*
 * Looks up the submit button and back image in the inflated layout and assigns them to
 * SyFragment's fields. Unbind nulls them and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class SyFragment_ViewBinding implements Unbinder {
  private SyFragment target;

  @UiThread
  public SyFragment_ViewBinding(SyFragment target, View source) {
    this.target = target;

    // Both lookups fail with an error naming the field when the id is missing or the view has
    // another type.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.back = null;
  }
}
