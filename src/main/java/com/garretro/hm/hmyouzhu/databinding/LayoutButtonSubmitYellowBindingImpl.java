/*
 * Binds one submit button whose enabled state follows the view model's btnEnable LiveData and
 * whose clicks go to the listener. The setters OR dirty bits and request a rebind; executeBindings
 * fetches btnEnable, registers it as local field 0 so its changes come back through onFieldChange,
 * and writes the enabled state. A click goes through an IndexClickListener to onItemClick, which
 * forwards the view to the listener.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garretro.hm.hmyouzhu.base.BaseViewModel;
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;

import app.listener.IndexClickListener;

public class LayoutButtonSubmitYellowBindingImpl extends LayoutButtonSubmitYellowBinding implements IndexClickListener.ItemClickCallback {

    /**
     * Bits are 1 for a btnEnable change, 2 for the view model, 4 for the listener and 8 for a full
     * invalidation; the -1 start value is replaced by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public LayoutButtonSubmitYellowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutButtonSubmitYellowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is the root, so slot 0 of the one-slot array, and there is one local field
        // for the LiveData.
        super(bindingComponent, root, 1, (Button) bindings[0]);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read at click time, so a listener set later applies with no rebind; a null listener
        // makes the click do nothing.
        VisibilityClickListener listener = this.listener;
        boolean listenerIsNull = listener != null;
        if (listenerIsNull) {
            listener.onClick(view);
        }
    }

    @Override
    public void setListener(@Nullable VisibilityClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 4 is tested by no mask in executeBindings, since only onItemClick uses the
            // listener.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls in mask 11, so the next pass fetches btnEnable again and re-registers
            // it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<Boolean> btnEnable = null;
        boolean btnEnableAndroidDatabindingDynamicUtilUnboxBtnEnableGetValue = false;

        BaseViewModel viewModel = this.viewModel;

        // 11 is 8 plus 2 plus 1: a full invalidation, a new view model or a btnEnable change.
        if ((dirtyFlags & 11) != 0) {
            btnEnable = viewModel != null ? viewModel.getBtnEnable() : null;
            // Registering under local id 0 swaps the observed LiveData for the new one, or drops
            // it when null; LiveData changes reach the binding only while a lifecycle owner is set
            // on it.
            this.updateLiveDataRegistration(0, btnEnable);
            // safeUnbox turns a null value into false, so a missing view model, LiveData or value
            // leaves the button disabled.
            btnEnableAndroidDatabindingDynamicUtilUnboxBtnEnableGetValue = ViewDataBinding.safeUnbox(btnEnable != null ? btnEnable.getValue() : null);
        }

        if ((dirtyFlags & 8) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 11) != 0) {
            this.submitButton.setEnabled(btnEnableAndroidDatabindingDynamicUtilUnboxBtnEnableGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any queued bits; 8 alone passes both masks, so the listener is attached
            // and the enabled state recomputed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes through the typed setters so the same bits and notifications apply: id 3 to the
        // view model, id 2 to the listener, anything else returns false.
        if (3 == variableId) {
            this.setViewModel((BaseViewModel) variable);
        } else if (2 == variableId) {
            this.setListener((VisibilityClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelBtnEnable((MutableLiveData<Boolean>) object, fieldId); // case 0
            }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBtnEnable(MutableLiveData<Boolean> MutableLiveDataBoolean, int fieldId) {
        // fieldId 0 is the LiveData value change; it sets bit 1 so the next pass rereads the
        // value.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
