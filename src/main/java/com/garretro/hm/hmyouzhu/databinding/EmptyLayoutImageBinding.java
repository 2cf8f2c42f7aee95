/*
 * Abstract base for an empty-state layout binding: it keeps the empty-message text view and a
 * bindable paged view model, whose typed setter a subclass supplies and whose value it reads when
 * binding.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garretro.hm.hmyouzhu.base.PagedViewModel;

public abstract class EmptyLayoutImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @Bindable
  protected PagedViewModel pagedViewModel;

  protected EmptyLayoutImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable PagedViewModel viewModel);
}
