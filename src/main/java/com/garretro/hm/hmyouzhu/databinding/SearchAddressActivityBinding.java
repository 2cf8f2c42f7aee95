/*
 * Declares the shared shape of the search screen binding: a bindable view model and click handler
 * that the implementation reads, and the RecyclerView it shows or hides. The subclass supplies
 * setViewModel and fills these fields.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.address.viewmodel.SearchAddressViewModel;

public abstract class SearchAddressActivityBinding extends ViewDataBinding{
    /**
     * Protected so the implementation's setters and listeners can read and replace it.
     */
    @Bindable
    protected SearchAddressViewModel viewModel;
    @Bindable
    protected VisibilityClickListener clickHandler;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount sizes the table of observed fields that the base class manages.
     */
    protected SearchAddressActivityBinding(Object _bindingComponent,View _root,int _localFieldCount,ImageView ivClear,RecyclerView recyclerView){
        super(_bindingComponent,_root,_localFieldCount);
        RecyclerView recyclerView1 = recyclerView;
        this.recyclerView =recyclerView1;
    }

    public abstract void setViewModel(@Nullable SearchAddressViewModel SearchAddressViewModel);
}
