/*
 * Declares the binding for the interior detail screen. It exposes the content layout, status
 * holder, area, budget and measurement-value texts and the detail pager to callers, and adds
 * bindable handler and view-model slots that the subclass fills and binds.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorDetailViewModel;

public abstract class InteriorDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View statHolder;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvMeasureDateValue;

  @NonNull
  public final ViewPager vpDetail;

  /**
   * The subclass reads both protected fields: it wires the handler to click listeners, and it
   * takes each LiveData the layout shows from the view model.
   */
  @Bindable
  protected VisibilityClickListener handler;

  @Bindable
  protected InteriorDetailViewModel viewModel;

  /**
   * Receives the views the subclass located in its slot array and stores six of them as public
   * final fields, so they stay fixed for the binding's life.
   */
  protected InteriorDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView ivBack, LinearLayout llRemark, View statHolder,
      TextView tvArea, TextView tvBudget, TextView tvMeasureDateTitle, TextView tvMeasureDateValue,
      TextView tvStartDateTitle, ViewPager vpDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.statHolder = statHolder;
    this.tvArea = tvArea;
    this.tvBudget = tvBudget;
    this.tvMeasureDateValue = tvMeasureDateValue;
    this.vpDetail = vpDetail;
  }

  public abstract void setViewModel(@Nullable InteriorDetailViewModel viewModel);
}
