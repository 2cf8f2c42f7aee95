/*
 * Binds the add-address screen's views to an AddAddressViewModel and a click listener, and
 * forwards both to an included submit-button binding. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * refreshes just the views whose masks match. The address field is two-way: searchText fills the
 * EditText and edits flow back through an InverseBindingListener, while addressTitle drives
 * valueText one way. LiveData changes reach the views only once a lifecycle owner is set.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.address.viewmodel.AddAddressViewModel;

public class AddAddressActivityBindingImpl extends AddAddressActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 to 3 are tagged views, 4 is the include and 5 to 8 are the ID-only views
        // below; mapBindings fills an array of this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The included submit-button layout sits inside slot 1, the ConstraintLayout, and its
        // binding lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_button_submit_yellow"},
            new int[] {4},
            new int[] {R.layout.layout_button_submit_yellow});
        // Views that have IDs but no expressions; mapping them lets the base class hold them as
        // fields without any binding logic here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv_change_address, 7);
        sViewsWithIds.put(R.id.tv2, 8);
    }
    @Nullable
    private final LayoutButtonSubmitYellowBinding mboundView4;
    // Two-way binding: writes the edited address text back into viewModel.searchText
    private InverseBindingListener addressInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of addressInput; with no view model or no searchText LiveData the edit
        // is dropped rather than stored.
        @Override
        public void onChange() {
            String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringAddressInput = TextViewBindingAdapter.getTextString(addressInput);
            AddAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSearchText = viewModel.getSearchText();
                if (viewModelSearchText != null) {
                    viewModelSearchText.setValue(androidDatabindingAdaptersTextViewBindingAdapterGetTextStringAddressInput);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with just the
     * initial-binding bit.
     */
    private long mDirtyFlags = -1L;
    public AddAddressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddAddressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observer slots: slot 0 for searchText and slot 1 for
        // addressTitle, the same ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.amap.api.maps.MapView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings read, now that the views are held in fields.
        this.constraintLayout.setTag(null);
        this.addressInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView4 = (com.garretro.hm.hmyouzhu.databinding.LayoutButtonSubmitYellowBinding) bindings[4];
        // Registers the include as a child so its invalidation and pending state are tracked
        // together with this binding.
        setContainedBinding(this.mboundView4);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with only 0x10 set, every mask in executeBindings matches and
        // all views are filled once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 belongs to every mask in
                // executeBindings, so any bits it replaces would be rebound anyway.
                mDirtyFlags = 0x10L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include still has work, so anyone waiting on it
        // also waits for the button.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 2 are the view model and click handler; returning false for any other id tells
        // the caller this layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.garretro.hm.hmyouzhu.ui.address.viewmodel.AddAddressViewModel) variable);
        }
        else if (2 == variableId) {
            this.mClickHandler = (VisibilityClickListener) variable;
            synchronized(this) {
                // Bit 0x8 matches only the 0x18 mask (0x8 & 0x17 = 0), so the next pass re-sends
                // the listener to the include and leaves the text and the LiveData observers
                // alone.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garretro.hm.hmyouzhu.ui.address.viewmodel.AddAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches masks 0x15, 0x16 and 0x14, so the next pass re-reads both LiveData
            // fields from the new model, moves the observers to them and passes the model to the
            // include, but skips the listener because 0x18 & 0x4 = 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include's LiveData observations follow the same lifecycle as this
        // screen.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones given to updateLiveDataRegistration; any other slot returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddressTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(MutableLiveData<String> ViewModelSearchText, int fieldId) {
        // LiveData reports its changes with fieldId 0; returning true makes the base class
        // schedule a rebind for bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressTitle(MutableLiveData<String> ViewModelAddressTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while the views update
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSearchTextGetValue = null;
        AddAddressViewModel viewModel = mViewModel;
        VisibilityClickListener clickHandler = mClickHandler;
        String viewModelAddressTitleGetValue = null;
        MutableLiveData<String> viewModelSearchText = null;
        LiveData<String> viewModelAddressTitle = null;

        if ((dirtyFlags & 0x17L) != 0) {


                // If the view model is null, viewModelSearchText stays null, so
                // updateLiveDataRegistration drops the old observer and the field is set to null
                // text.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchText
                            viewModelSearchText = viewModel.getSearchText();
                        }
                        updateLiveDataRegistration(0, viewModelSearchText);


                        if (viewModelSearchText != null) {
                            // read viewModel.searchText.getValue()
                            viewModelSearchTextGetValue = viewModelSearchText.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.addressTitle
                            viewModelAddressTitle = viewModel.getAddressTitle();
                        }
                        updateLiveDataRegistration(1, viewModelAddressTitle);


                        if (viewModelAddressTitle != null) {
                            // read viewModel.addressTitle.getValue()
                            viewModelAddressTitleGetValue = viewModelAddressTitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Setting the text fires the two-way listener, which writes searchText again;
            // TextViewBindingAdapter.setText skips text equal to what is already shown, so the
            // round trip ends after one step.
            TextViewBindingAdapter.setText(this.addressInput, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on the initial pass; the watcher stays attached through later passes,
            // so it is never added twice.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setListener(clickHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView4.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelAddressTitleGetValue);
        }
        // Runs after the include's variables are set above, so it applies them in this same pass.
        executeBindingsOn(mboundView4);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.addressTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
