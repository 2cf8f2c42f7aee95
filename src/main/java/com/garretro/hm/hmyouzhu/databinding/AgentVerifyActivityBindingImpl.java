/*
 * Binds the agent verification screen. Three edit fields stay in two-way sync with the view
 * model's name, speciality and phone LiveData, and an included submit-button layout receives the
 * same view model plus a click handler. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes just the views whose mask they hit. The three inverse listeners carry edits the other
 * way, from the fields into the LiveData. LiveData is only observed once a LifecycleOwner is set,
 * and setLifecycleOwner hands that owner to the included binding as well.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garretro.hm.hmyouzhu.R;

public class AgentVerifyActivityBindingImpl extends AgentVerifyActivityBinding {

    /**
     * The single include: inside the layout rooted at slot 0, layout_button_submit_yellow is bound
     * into slot 4 of the array that mapBindings builds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expression; mapBindings puts tv1 in slot 5 and
     * rv_select_photo in slot 6, after the tagged views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_button_submit_yellow"}, new int[] {4}, new int[] {R.layout.layout_button_submit_yellow});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.rv_select_photo, 6);
    }
    // included submit button layout
    @Nullable
    private final com.garretro.hm.hmyouzhu.databinding.LayoutButtonSubmitYellowBinding mboundView4;
    // listeners
    private androidx.databinding.InverseBindingListener edNickandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of nameInput. The view model is read when the listener fires, so
        // a later setViewModel needs no new watcher. With no view model, or no name LiveData, the
        // edit is dropped.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getName()
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getName() != null
                boolean viewModelNameJavaLangObjectNull = false;

                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    // This write notifies the name observer registered in executeBindings, which
                    // marks the name dirty and sets the same text back on the next pass;
                    // TextViewBindingAdapter.setText leaves the view alone when its content is
                    // unchanged, so the round trip does not loop.
                    viewModelName.setValue(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
    /**
     * Same pattern for idCardInput, whose text goes into the speciality LiveData, again read from
     * the view model at call time.
     */
    private androidx.databinding.InverseBindingListener edSpecialityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getSpeciality()
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCardInput);
            com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpeciality = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getSpeciality() != null
                boolean viewModelSpecialityJavaLangObjectNull = false;

                viewModelSpeciality = viewModel.getSpeciality();

                viewModelSpecialityJavaLangObjectNull = (viewModelSpeciality) != (null);
                if (viewModelSpecialityJavaLangObjectNull) {

                    viewModelSpeciality.setValue(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
    /**
     * Same pattern for phoneInput feeding the phone LiveData.
     */
    private androidx.databinding.InverseBindingListener edPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getPhone()
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getPhone() != null
                boolean viewModelPhoneJavaLangObjectNull = false;

                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.setValue(((java.lang.String) (callbackArg)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root once and fills a 7-slot array: the root in 0, three EditTexts in
     * 1 to 3, the included binding in 4 and the id-only views in 5 and 6; the private constructor
     * then casts those slots.
     */
    public AgentVerifyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AgentVerifyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per LiveData that executeBindings registers under ids 0
        // to 2.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags by which mapBindings found these views.
        this.nameInput.setTag(null);
        this.idCardInput.setTag(null);
        this.phoneInput.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView4 = (com.garretro.hm.hmyouzhu.databinding.LayoutButtonSubmitYellowBinding) bindings[4];
        // Marks the included binding as contained by this one; its own bindings are then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of ORing it is enough, because every mask tested in
                // executeBindings contains 0x20, so all views are refreshed and the watchers
                // attached.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the included one still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the included binding observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 3 is the view model, 2 the click handler
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel) variable);
        }
        else if (2 == variableId) {
            // The click handler has no typed setter here; bit 0x10 makes executeBindings hand it
            // to the included button layout.
            this.mClickHandler = (com.garretro.hm.hmyouzhu.base.VisibilityClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            // Unknown ids change nothing; returning false tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel ViewModel) {
        // Bit 0x8 alone makes executeBindings re-read all three LiveData from the new model,
        // replace the old registrations and pass the model to the included layout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 phone, 1 speciality, 2
        // name, mapped to bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChange0((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChange1((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChange2((MutableLiveData<String>) object, fieldId);
        }
        // Ids outside 0 to 2 are never registered here and report no change.
        return false;
    }
    private boolean onChange0(MutableLiveData<String> object, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other fieldId sets no bit and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange1(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange2(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so a change that lands while views are being
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneValue = null;
        com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel viewModel = mViewModel;
        java.lang.String specialityValue = null;
        com.garretro.hm.hmyouzhu.base.VisibilityClickListener clickHandler = mClickHandler;
        java.lang.String nameValue = null;

        // 0x2f is every bit except the click handler's; a pass caused only by the click handler
        // skips all LiveData reads.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Example: the phone LiveData changes, so onChange0 sets 0x1; 0x1 & 0x29 is non-zero
            // but 0x1 & 0x2a and 0x1 & 0x2c are zero, so only the phone is re-read and only
            // phoneInput is updated.
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<String> phoneData = null;
                if (viewModel != null) {
                    phoneData = viewModel.getPhone();
                }
                // With no view model this passes null and drops the old observation for id 0; a
                // non-null LiveData is observed under id 0, so its changes reach onChange0.
                updateLiveDataRegistration(0, phoneData);
                if (phoneData != null) {
                    phoneValue = phoneData.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<String> specialityData = null;
                if (viewModel != null) {
                    specialityData = viewModel.getSpeciality();
                }
                updateLiveDataRegistration(1, specialityData);
                if (specialityData != null) {
                    specialityValue = specialityData.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<String> nameData = null;
                if (viewModel != null) {
                    nameData = viewModel.getName();
                }
                updateLiveDataRegistration(2, nameData);
                if (nameData != null) {
                    nameValue = nameData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, nameValue);
        }
        // Attached only on a full rebind (0x20), which happens once from the constructor and again
        // on each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edNickandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edSpecialityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCardInput, specialityValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, phoneValue);
        }
        // Runs when the click handler was set or on a full rebind; a null handler is passed on as
        // it is.
        if ((dirtyFlags & 0x30L) != 0) {

                this.mboundView4.setListener(clickHandler);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                this.mboundView4.setViewModel(viewModel);
        }
        // Runs the included layout's pending bindings now, so the listener and view model just set
        // on it are applied in this same pass.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.getPhone()
        0x2L: viewModel.getSpeciality()
        0x4L: viewModel.getName()
        0x8L: viewModel
        0x10L: clickHandler
        0x20L: full rebind
    */
}
