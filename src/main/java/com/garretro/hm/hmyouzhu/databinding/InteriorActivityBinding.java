/*
 * Declares the binding for a screen holding a MagicIndicator and a ViewPager. It exposes both
 * views to callers and keeps a bindable click handler; the concrete subclass supplies the view
 * lookup and the view-model setter.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class InteriorActivityBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected VisibilityClickListener handler;

  /**
   * Receives the two views the subclass has already located and keeps them as final fields, so
   * they stay fixed for the binding's life.
   */
  protected InteriorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable InteriorViewModel viewModel);
}
