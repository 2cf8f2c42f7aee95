/*
 * Declares the add-address screen binding: the views code needs directly, a view model and a click
 * handler held as bindable variables, and an abstract setViewModel that the concrete binding
 * implements to store the model and schedule a rebind.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.address.viewmodel.AddAddressViewModel;

public abstract class AddAddressActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView valueText;

  /**
   * Protected, so only subclasses assign it; other code reads it through getViewModel, which
   * returns null until setViewModel has run.
   */
  @Bindable
  protected AddAddressViewModel mViewModel;

  @Bindable
  protected VisibilityClickListener mClickHandler;

  protected AddAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, EditText addressInput, MapView mapView, TextView tv1,
      TextView tv2, TextView valueText, TextView tvChangeAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.addressInput = addressInput;
    this.mapView = mapView;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable AddAddressViewModel viewModel);

  @Nullable
  public AddAddressViewModel getViewModel() {
    return mViewModel;
  }

}
