/*
 * Declares the abstract binding for one interior order list item. It exposes five views as public
 * fields and holds the InteriorOrderItem view model and ViewClickListener that a subclass's
 * setVariable assigns.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorOrderItem;

import action.ViewClickListener;

public abstract class ItemMyInteriorOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * Protected and bindable, so a subclass sets it and can notify observers when it changes;
     * clickHandler below works the same way.
     */
    @Bindable
    protected InteriorOrderItem viewModel;
    @Bindable
    protected ViewClickListener clickHandler;
    @NonNull
    public final android.widget.TextView firstTextView2;
    @NonNull
    public final android.widget.TextView secondTextView2;
    @NonNull
    public final android.widget.TextView thirdTextView;
    @NonNull
    public final android.widget.TextView fourthTextView;
    /**
     * Receives ten views from the subclass in a fixed order and passes the local field count, the
     * number of observable slots, on to ViewDataBinding.
     */
    protected ItemMyInteriorOrderBinding(Object bindingComponent, View root_, int localFieldCount
        , ImageView imageView
        , android.widget.TextView firstTextView2
        , android.widget.TextView tvBt1
        , android.widget.TextView secondTextView2
        , android.widget.TextView tvMeasureDateTitle
        , android.widget.TextView tvNameTitle
        , android.widget.TextView thirdTextView
        , android.widget.TextView fourthTextView
        , android.widget.TextView tvPhoneTitle
        , android.widget.TextView tvStartDateTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
        this.firstTextView2 = firstTextView2;
        this.secondTextView2 = secondTextView2;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
