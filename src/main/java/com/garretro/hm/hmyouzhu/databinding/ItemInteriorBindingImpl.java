/*
 * Binds one interior list item layout to an InteriorItem view model and a ViewClickListener. A
 * long bit set of dirty flags records what changed. Observable-field callbacks in onFieldChange,
 * setVariable and invalidateAll each set bits and ask for a rebind. executeBindings later copies
 * and clears the bits under the object lock, then refreshes only the views whose masks match. One
 * IndexClickListener on the root layout calls back into onItemClick, which passes the clicked view
 * and the current view model to the click handler when one is set.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorItem;

import app.listener.IndexClickListener;

import action.ViewClickListener;

public class ItemInteriorBindingImpl extends ItemInteriorBinding implements IndexClickListener.ItemClickCallback {

    /**
     * Maps the ids of four views to slots 8-11 of the 12-slot array that mapBindings fills. The
     * second static block fills the map, so it has to run after the first one creates it.
     */
    @Nullable
    private static final android.util.SparseIntArray idIndexMap;
    static {
        idIndexMap = new android.util.SparseIntArray();
    }

    static {
        idIndexMap.put(R.id.tv_name_title, 8);
        idIndexMap.put(R.id.tv_point_title, 9);
        idIndexMap.put(R.id.tv_bt1, 10);
        idIndexMap.put(R.id.tv_bt2, 11);
    }

    // fields
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView firstTextView;
    @NonNull
    private final android.widget.TextView secondTextView;
    @NonNull
    private final android.widget.TextView thirdTextView;
    /**
     * Built once in the constructor and attached to the root layout on a full rebind; its clicks
     * reach onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    // methods
    public ItemInteriorBindingImpl(@Nullable DataBindingComponent databindingComponent, @NonNull View view) {
        // mapBindings collects 12 views (slots 0-11) from the inflated view, using idIndexMap to
        // place the views found by id, and hands the array to the private constructor.
        this(databindingComponent, view, mapBindings(databindingComponent, view, 12, null, idIndexMap));
    }
    private ItemInteriorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one slot for each observable field handled in
        // onFieldChange. It also casts eight array slots into the base binding's views; a cast
        // throws if the layout holds another view type in that slot.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on each bound view once mapBindings has mapped it.
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[2];
        this.firstTextView.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[5];
        this.secondTextView.setTag(null);
        this.thirdTextView = (android.widget.TextView) bindings[7];
        this.thirdTextView.setTag(null);
        // Ties the root view back to this binding.
        setRootTag(root);
        // listeners
        this.clickListener = new IndexClickListener(this, 1);
        // dirtyFlags starts as -1 with every bit set. invalidateAll replaces that with just the
        // full-rebind bit 0x200 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sends a change from observable slot 0-6 to its handler, and each handler sets bit 1 << slot;
     * for example, slot 3 sets 0x8. An unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelDateText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelInTimeText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelStartTimeText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeViewModelCountText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeViewModelPriceText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 5: {
                return onChangeViewModelNameText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 6: {
                return onChangeViewModelAddressText((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the field dirty and returns true; any other id
     * is ignored and returns false. The six handlers below follow the same rule, each with its own
     * bit.
     */
    private boolean onChangeViewModelDateText(androidx.databinding.ObservableField ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInTimeText(androidx.databinding.ObservableField ViewModelInTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTimeText(androidx.databinding.ObservableField ViewModelStartTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountText(androidx.databinding.ObservableField ViewModelCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(androidx.databinding.ObservableField ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameText(androidx.databinding.ObservableField ViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressText(androidx.databinding.ObservableField ViewModelAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags instead of ORing them. Any pending field bits are dropped, because
     * 0x200 alone already satisfies every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, until executeBindings has cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 takes the view model (bit 0x80) and id 2 the click handler (bit 0x100); both
     * notify observers of the binding and request a rebind. Any other id leaves state untouched
     * and returns false. A value of the wrong type fails the cast with ClassCastException, while
     * null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (InteriorItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.clickHandler = (ViewClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The dirty bits are copied and zeroed inside the lock. A change that arrives while views are
     * being updated then sets fresh bits and is kept for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelInTimeTextEmptyViewGONEViewVISIBLE = 0;
        int viewModelCountTextEmptyViewGONEViewVISIBLE = 0;
        int viewModelNameTextEmptyViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Bits 0x1-0x40 mark the observable fields, 0x80 the view model, 0x100 the click handler, 0x200 a full rebind
        if ((dirtyFlags & 0x2ffL) != 0) {
            // Each per-field mask is the field's own bit plus 0x80 and 0x200, so a new view model
            // or a full rebind refreshes every field; for example, slot 0 uses 0x281 = 0x200 |
            // 0x80 | 0x1. A change of the click handler alone (0x100) matches none of these masks,
            // so it updates no view.
            if ((dirtyFlags & 0x281L) != 0) {
                // Passing null leaves slot 0 with no observable attached; slots 1-6 below follow
                // the same pattern.
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x282L) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
                boolean inTimeTextEmpty = android.text.TextUtils.isEmpty(null);
                dirtyFlags |= inTimeTextEmpty ? 0x2000L : 0x1000L;
                viewModelInTimeTextEmptyViewGONEViewVISIBLE = inTimeTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                updateRegistration(2, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x288L) != 0) {
                updateRegistration(3, (androidx.databinding.Observable) null);
                boolean countTextEmpty = android.text.TextUtils.isEmpty(null);
                dirtyFlags |= countTextEmpty ? 0x800L : 0x400L;
                viewModelCountTextEmptyViewGONEViewVISIBLE = countTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x290L) != 0) {
                updateRegistration(4, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                updateRegistration(5, (androidx.databinding.Observable) null);
                boolean nameTextEmpty = android.text.TextUtils.isEmpty(null);
                dirtyFlags |= nameTextEmpty ? 0x8000L : 0x4000L;
                viewModelNameTextEmptyViewGONEViewVISIBLE = nameTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                updateRegistration(6, (androidx.databinding.Observable) null);
            }
        }

        // Only a full rebind reattaches the root click listener. The listener reads clickHandler
        // and viewModel at click time, so later setVariable calls need no reattach.
        if ((dirtyFlags & 0x200L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // The view-update masks reuse the slot masks above. 0x288 (slot 3) drives firstTextView's
        // text and visibility, 0x2c0 (slot 6) secondTextView, 0x281 (slot 0) thirdTextView, 0x284
        // (slot 2) countText, 0x2a0 (slot 5) dateText, 0x290 (slot 4) nameText and 0x282 (slot 1)
        // priceText. Each visibility value was computed above under the same mask.
        if ((dirtyFlags & 0x288L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, null);
            this.firstTextView.setVisibility(viewModelCountTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, null);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, null);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, null);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, null);
            this.dateText.setVisibility(viewModelNameTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, null);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, null);
            this.priceText.setVisibility(viewModelInTimeTextEmptyViewGONEViewVISIBLE);
        }
    }

    /**
     * sourceId is ignored because only one listener exists. The method reads clickHandler and
     * viewModel into locals, then passes the clicked view and the view model, which may be null,
     * to the handler only when a handler is set; without one, the click is dropped.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        action.ViewClickListener clickHandler = this.clickHandler;
        InteriorItem viewModel = this.viewModel;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onItemClick(callbackArg_0, viewModel);
        }
    }
}
