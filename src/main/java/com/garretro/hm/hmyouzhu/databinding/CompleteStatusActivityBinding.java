/*
 * Abstract base for the complete-status screen's binding: it keeps the edit fields, type layout
 * and two text views that the binding updates, and holds the bindable view model and click handler
 * that a subclass fills in and reads when it binds.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.CompleteStatusViewModel;

public abstract class CompleteStatusActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView statusText;

  /**
   * Set through the subclass's setViewModel; the click handler below has no typed setter and
   * arrives only through setVariable.
   */
  @Bindable
  protected CompleteStatusViewModel viewModel;

  @Bindable
  protected VisibilityClickListener clickHandler;

  protected CompleteStatusActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText firstEdit, EditText secondEdit, LinearLayout llChooseType,
      LinearLayout typeLayout, LinearLayout llName, TextView tv1, TextView registerText,
      TextView tv2, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.typeLayout = typeLayout;
    this.registerText = registerText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable CompleteStatusViewModel viewModel);
}
