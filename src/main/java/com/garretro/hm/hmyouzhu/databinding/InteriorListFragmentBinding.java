/*
 * Abstract base for the interior list screen binding: it holds the bindable view model and
 * presenter and exposes the five views that code can reach (outer container, swipe refresh, list
 * and two buttons). A concrete subclass looks those views up, passes them through the protected
 * constructor and implements setViewModel. Assigning either variable there marks it dirty and
 * schedules a rebind that pushes values into the views.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorListViewModel;

public abstract class InteriorListFragmentBinding extends ViewDataBinding {

	// variables
	@Bindable
	protected InteriorListViewModel viewModel;

	@Bindable
	protected VisibilityClickListener presenter;

	// widgets
	@NonNull
	public final FrameLayout container;

	@NonNull
	public final SwipeRefreshLayout swipeRefresh;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView leftButton;

	@NonNull
	public final TextView rightButton;

	/**
	 * localFieldCount is the number of observable fields the subclass watches; the base sizes its
	 * observer slots from it.
	 */
	protected InteriorListFragmentBinding(Object dataBindingComponent, View root, int localFieldCount,
	                                      FrameLayout container,
	                                      SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TextView leftButton, TextView rightButton) {
		super(dataBindingComponent, root, localFieldCount);

		// widgets
		this.container = container;
		this.swipeRefresh = swipeRefresh;
		this.recyclerView = recyclerView;
		this.leftButton = leftButton;
		this.rightButton = rightButton;
	}

	public abstract void setViewModel(@Nullable InteriorListViewModel viewModel);
}
