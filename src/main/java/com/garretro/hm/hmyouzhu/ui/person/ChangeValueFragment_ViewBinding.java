/*
 * Binds the title bar and the single text input of a ChangeValueFragment from its inflated view,
 * throwing during construction if either required id is missing or has the wrong type. unbind
 * clears both fields and can run only once; a second call throws IllegalStateException.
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

public class ChangeValueFragment_ViewBinding implements Unbinder {
  private ChangeValueFragment target;

  @UiThread
  public ChangeValueFragment_ViewBinding(ChangeValueFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeValueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
  }
}
