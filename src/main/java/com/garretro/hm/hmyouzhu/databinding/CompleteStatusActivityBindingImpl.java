/*
 * Binds the complete-status screen. Two edit fields stay in two-way sync with the view model's
 * company-name and name LiveData, title, hint and tip LiveData fill two text views one way, and
 * two int getters decide whether the type layout is shown. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and request a rebind; executeBindings takes and clears those bits and
 * refreshes only the views whose mask they hit. The two inverse listeners carry typed text back
 * into the LiveData, reading the view model at the moment of each edit, so they need no replacing
 * when the model changes.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garretro.hm.hmyouzhu.R;

public class CompleteStatusActivityBindingImpl extends CompleteStatusActivityBinding  {

    /**
     * Id-only views with no bound expression land in slots 6 to 9 of the array built by
     * mapBindings, after the root in 0 and the five tagged views in 1 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.ll_name, 7);
        sViewsWithIds.put(R.id.ll_choose_type, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
    }
    // listeners
    private androidx.databinding.InverseBindingListener firstEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of firstEdit; with no view model, or a null company-name
        // LiveData, the edit is dropped.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getCompanyNameLiveData()
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);
            com.garretro.hm.hmyouzhu.ui.person.viewmodel.CompleteStatusViewModel viewModel = CompleteStatusActivityBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getCompanyNameLiveData() != null
                boolean viewModelFirstTextJavaLangObjectNull = false;

                viewModelFirstText = viewModel.getCompanyNameLiveData();

                viewModelFirstTextJavaLangObjectNull = (viewModelFirstText) != (null);
                if (viewModelFirstTextJavaLangObjectNull) {

                    // The write notifies the observer registered under local id 1, which marks 0x2
                    // and sets the same text back into firstEdit on the next pass;
                    // TextViewBindingAdapter.setText leaves the view alone when its content is
                    // unchanged, so this does not loop.
                    viewModelFirstText.setValue(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener secondEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for secondEdit and the name LiveData, observed under local id 4.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getNameLiveData()
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEdit);
            com.garretro.hm.hmyouzhu.ui.person.viewmodel.CompleteStatusViewModel viewModel = CompleteStatusActivityBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getNameLiveData() != null
                boolean viewModelSecondTextJavaLangObjectNull = false;

                viewModelSecondText = viewModel.getNameLiveData();

                viewModelSecondTextJavaLangObjectNull = (viewModelSecondText) != (null);
                if (viewModelSecondTextJavaLangObjectNull) {

                    viewModelSecondText.setValue(((java.lang.String) (callbackArg)));
                }
            }
        }
    };

    /**
     * mapBindings fills a 10-slot array with the root, the five tagged views and the four id-only
     * views; no layouts are included, hence the null.
     */
    public CompleteStatusActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private CompleteStatusActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, one per LiveData registered in executeBindings under ids 0
        // to 4.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags by which mapBindings found these views.
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.typeLayout.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.registerText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x80; every mask tested in executeBindings includes 0x80,
                // so this refreshes every view and attaches both text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 3 is the view model, 2 the click handler
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.garretro.hm.hmyouzhu.ui.person.viewmodel.CompleteStatusViewModel) variable);
        }
        else if (2 == variableId) {
            this.clickHandler = (com.garretro.hm.hmyouzhu.base.VisibilityClickListener) variable;
        }
        else {
            // Unknown ids change nothing and return false, so the caller knows this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garretro.hm.hmyouzhu.ui.person.viewmodel.CompleteStatusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except the 0x80-only watcher check, so a new model
            // re-reads all five LiveData, re-registers their observers and recomputes the type
            // layout's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 title, 1 company name, 2
        // hint, 3 tip, 4 name, mapped in that order to bits 0x1 through 0x10.
        switch (localFieldId) {
            case 0 :
                return onChange0((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChange1((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChange2((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChange3((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChange4((MutableLiveData<String>) object, fieldId);
        }
        // Any other id is never registered here and reports no change.
        return false;
    }
    private boolean onChange0(MutableLiveData<String> object, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other fieldId sets no bit and returns false.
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
    private boolean onChange3(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange4(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under one lock, so a change during this pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garretro.hm.hmyouzhu.ui.person.viewmodel.CompleteStatusViewModel viewModel = this.viewModel;
        int typeLayoutVisibility = 0;
        java.lang.String registerValue = null;
        java.lang.String firstValue = null;
        java.lang.String statusHint = null;
        java.lang.String statusValue = null;
        java.lang.String secondValue = null;

        // 0xbf is the union of the five LiveData bits, the view-model bit and the full-rebind bit.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Both ints come from plain getters, not LiveData, so they are re-read only when the
            // view model is set or all bindings are invalidated. With no view model both stay 0,
            // they match, and the layout is shown.
            if ((dirtyFlags & 0xa0L) != 0) {
                int currentType = 0;
                int requiredType = 0;
                if (viewModel != null) {
                    currentType = viewModel.getCurrentTypeKind();
                    requiredType = viewModel.getCompanyKind();
                }
                // Example: kinds 2 and 2 give sameType true and visibility 0 (View.VISIBLE); kinds
                // 1 and 2 give 8 (View.GONE).
                boolean sameType = currentType == requiredType;
                if((dirtyFlags & 0xa0L) != 0) {
                    if(sameType) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // the type layout is shown only while both types match
                    typeLayoutVisibility = ((sameType) ? (0) : (8));
            }
            // Example: a title change sets 0x1; 0x1 & 0xa1 is non-zero while every other mask
            // gives zero, so only registerText is updated.
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<String> registerData = null;
                if (viewModel != null) {
                    registerData = viewModel.getTitleLiveData();
                }
                // A null LiveData drops whatever was observed under id 0; a non-null one is
                // observed, so its changes reach onChange0.
                updateLiveDataRegistration(0, registerData);
                if (registerData != null) {
                    registerValue = registerData.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<String> firstData = null;
                if (viewModel != null) {
                    firstData = viewModel.getCompanyNameLiveData();
                }
                updateLiveDataRegistration(1, firstData);
                if (firstData != null) {
                    firstValue = firstData.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData<String> hintData = null;
                if (viewModel != null) {
                    hintData = viewModel.getHintLiveData();
                }
                updateLiveDataRegistration(2, hintData);
                if (hintData != null) {
                    statusHint = hintData.getValue();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData<String> statusData = null;
                if (viewModel != null) {
                    statusData = viewModel.getTipLiveData();
                }
                updateLiveDataRegistration(3, statusData);
                if (statusData != null) {
                    statusValue = statusData.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<String> secondData = null;
                if (viewModel != null) {
                    secondData = viewModel.getNameLiveData();
                }
                updateLiveDataRegistration(4, secondData);
                if (secondData != null) {
                    secondValue = secondData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, firstValue);
        }
        // Watchers are attached only on a full rebind, once from the constructor and again after
        // each invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, secondValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.typeLayout.setVisibility(typeLayoutVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerText, registerValue);
        }
        // statusText takes its hint from the hint LiveData and its text from the tip LiveData, so
        // an empty tip leaves the hint showing.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.statusText.setHint(statusHint);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.getTitleLiveData()
        0x2L: viewModel.getCompanyNameLiveData()
        0x4L: viewModel.getHintLiveData()
        0x8L: viewModel.getTipLiveData()
        0x10L: viewModel.getNameLiveData()
        0x20L: viewModel
        0x80L: full rebind
        0x100L / 0x200L: the two types differ / match
    */
}
