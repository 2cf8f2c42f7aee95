/*
 * Abstract base for the income screen binding, exposing a refresh layout, a list, an empty-state
 * text view and a total text view as fixed fields, plus the bindable listener and view model that
 * a concrete binding reads. Only the view model has an abstract setter declared here.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyIncomeViewModel;

public abstract class MyIncomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView totalView;
    /**
     * Bindable fields: subclasses read them during binding, and their setters signal a change so a
     * rebind can be scheduled.
     */
    @Bindable
    protected VisibilityClickListener listener;
    @Bindable
    protected MyIncomeViewModel viewModel;

    /**
     * Each view comes already resolved from the layout and is stored as-is; local field count is
     * passed to the base unchanged.
     */
    protected MyIncomeFragmentBinding(Object bindingComponent, View view, int localFieldCount, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyView, TextView totalView) {
        super(bindingComponent, view, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.totalView = totalView;
    }

    public abstract void setViewModel(@Nullable MyIncomeViewModel viewModel);
}
