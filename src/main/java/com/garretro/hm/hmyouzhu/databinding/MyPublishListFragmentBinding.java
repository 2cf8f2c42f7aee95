/*
 * Base type for the publish-list screen binding. It keeps final references to a frame layout, a
 * refresh layout, a list and a text view, all supplied by the subclass constructor. It also holds
 * two bindable inputs, a MyPublishListViewModel and a VisibilityClickListener. Subclasses
 * implement setViewModel and read both inputs when they bind.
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
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyPublishListViewModel;

public abstract class MyPublishListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @Bindable
    protected MyPublishListViewModel viewModel;

    /**
     * Unlike viewModel, this input has no setter declared in this class.
     */
    @Bindable
    protected VisibilityClickListener handler;

    /**
     * _localFieldCount goes straight to the base class as the number of observable slots the
     * subclass will register; each view argument is stored unchanged in its matching final field.
     */
    protected MyPublishListFragmentBinding(Object _bindingComponent,
                                          View _root,
                                          int _localFieldCount,
                                          FrameLayout frameLayout,
                                          SwipeRefreshLayout refreshLayout,
                                          RecyclerView recyclerView,
                                          TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable MyPublishListViewModel viewModel);
}
