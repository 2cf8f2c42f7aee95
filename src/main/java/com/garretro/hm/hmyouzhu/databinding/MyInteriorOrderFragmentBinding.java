/*
 * Base type for the interior-order screen binding. It holds final references to five views handed
 * in by the subclass constructor. It also holds two bindable inputs, a MyInteriorOrderViewModel
 * and a VisibilityClickListener, which the subclass reads when it binds.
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
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyInteriorOrderViewModel;

public abstract class MyInteriorOrderFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @Bindable
    protected MyInteriorOrderViewModel viewModel;
    /**
     * The subclass assigns this through setVariable with id 2; no setter for it is declared here.
     */
    @Bindable
    protected VisibilityClickListener handler;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the view arguments are stored as given.
     */
    protected MyInteriorOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public abstract void setViewModel(@Nullable MyInteriorOrderViewModel viewModel);
}
