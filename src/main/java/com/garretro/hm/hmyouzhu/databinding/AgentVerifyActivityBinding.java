/*
 * Declares the agent verification screen binding: three text inputs and a list exposed as non-null
 * view fields, a view model and a click handler held as bindable variables, and an abstract
 * setViewModel for the concrete binding to implement.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel;

public abstract class AgentVerifyActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText idCardInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No getter is declared here, so the model can be read only by subclasses; outside code can only
   * set it through setViewModel.
   */
  @Bindable
  protected AgentVerifyViewModel mViewModel;

  @Bindable
  protected VisibilityClickListener mClickHandler;

  protected AgentVerifyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput, EditText idCardInput, EditText phoneInput, RecyclerView recyclerView,
      TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.idCardInput = idCardInput;
    this.phoneInput = phoneInput;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AgentVerifyViewModel viewModel);

}
