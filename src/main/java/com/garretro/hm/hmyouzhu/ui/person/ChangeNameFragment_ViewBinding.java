/*
 * Binds the title bar and name input of a ChangeNameFragment from its inflated view, and releases
 * them later. findRequiredViewAsType fails during construction if either id is missing or has the
 * wrong type.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class ChangeNameFragment_ViewBinding implements Unbinder {
  private ChangeNameFragment target;

  @UiThread
  public ChangeNameFragment_ViewBinding(ChangeNameFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating
    // the cleanup, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
  }
}
