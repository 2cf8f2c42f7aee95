/*
 * Declares the abstract binding for one publish list item. It exposes six text views as public
 * fields and keeps the PublishItem view model and ViewClickListener as bindable protected fields
 * for a subclass to assign.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garretro.hm.hmyouzhu.ui.person.viewmodel.PublishItem;

import action.ViewClickListener;

public abstract class ItemPublishBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView thirdTextView;
    @NonNull
    public final android.widget.TextView fourthTextView;
    @NonNull
    public final android.widget.TextView fifthTextView;
    @NonNull
    public final android.widget.TextView sixthTextView;
    /**
     * Bindable, so a subclass can set it and notify observers by property id; clickHandler below
     * works the same way.
     */
    @Bindable
    protected PublishItem viewModel;
    @Bindable
    protected ViewClickListener clickHandler;
    /**
     * Stores the six text views in the order given and passes the observable slot count on to
     * ViewDataBinding; the subclass supplies the views from its inflated layout.
     */
    protected ItemPublishBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
        , android.widget.TextView fourthTextView
        , android.widget.TextView fifthTextView
        , android.widget.TextView sixthTextView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }
}
