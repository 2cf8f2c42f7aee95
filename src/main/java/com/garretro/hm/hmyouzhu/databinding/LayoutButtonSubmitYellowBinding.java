/*
 * Abstract base for a single submit button binding, exposing the button view and declaring setters
 * for a BaseViewModel and a VisibilityClickListener that a concrete binding implements.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garretro.hm.hmyouzhu.base.BaseViewModel;
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;

public abstract class LayoutButtonSubmitYellowBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    /**
     * Read during binding to get the enable state; the listener is read when the button is
     * clicked.
     */
    @Bindable
    protected BaseViewModel viewModel;
    @Bindable
    protected VisibilityClickListener listener;

    protected LayoutButtonSubmitYellowBinding(Object bindingComponent, View view, int localFieldCount, Button submitButton) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    public abstract void setListener(@Nullable VisibilityClickListener listener);
}
