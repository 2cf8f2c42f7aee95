/*
 * Fills an empty-state layout from a paged view model: an image view follows the model's
 * empty-drawable LiveData and a text view shows its empty text. setViewModel and the LiveData
 * callback OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears the
 * bits and sets only the views whose mask they hit.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class EmptyLayoutImageBindingImpl extends EmptyLayoutImageBinding  {

    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * With no includes and no id-only views, mapBindings finds all three slots (root 0, image 1,
     * text 2) by their layout tags.
     */
    public EmptyLayoutImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private EmptyLayoutImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: only the drawable LiveData is observed, under id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in both masks tested by executeBindings, so it refreshes both the image
                // and the text.
                mDirtyFlags = 0x4L;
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
        // variable id 3 is the view model
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.garretro.hm.hmyouzhu.base.PagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garretro.hm.hmyouzhu.base.PagedViewModel ViewModel) {
        this.pagedViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new model re-reads the drawable, re-registers its
            // observer and re-reads the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel0((MutableLiveData<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel0(MutableLiveData<Drawable> object, int fieldId) {
        // LiveData changes arrive with fieldId 0; other ids set no bit and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under one lock, so a change during binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable emptyDrawable = null;
        java.lang.String emptyTextValue = null;
        com.garretro.hm.hmyouzhu.base.PagedViewModel viewModel = pagedViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Drawable> drawableData = null;
            if (viewModel != null) {
                drawableData = viewModel.getEmptyDrawable();
            }
            updateLiveDataRegistration(0, drawableData);
            if (drawableData != null) {
                emptyDrawable = drawableData.getValue();
            }
            // getEmptyText is a plain getter, not observed, so the text changes only when the
            // model is set or on a full rebind. Example: a drawable change alone sets 0x1; 0x1 &
            // 0x7 is non-zero but 0x1 & 0x6 is zero, so only the image is updated.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                emptyTextValue = viewModel.getEmptyText();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, emptyDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.getEmptyDrawable()
        0x2L: viewModel
        0x4L: full rebind
    */
}
