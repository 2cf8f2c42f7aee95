/*
 * Binds one interior order list item to an InteriorOrderItem and a ViewClickListener through a set
 * of dirty-flag bits. Observable changes, setVariable and invalidateAll set bits. executeBindings
 * copies and clears them under the lock, then refreshes only the views whose masks match. Three
 * IndexClickListener instances, on the root layout, the image and one text view, all send clicks
 * to onItemClick, which passes the clicked view and the current view model to the handler when one
 * is set.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorOrderItem;

import app.listener.IndexClickListener;

import action.ViewClickListener;

public class ItemMyInteriorOrderBindingImpl extends ItemMyInteriorOrderBinding implements IndexClickListener.ItemClickCallback {

    /**
     * Maps five view ids to slots 8-12 of the 13-slot array that mapBindings fills. The second
     * static block fills the map after the first one creates it.
     */
    @Nullable
    private static final android.util.SparseIntArray idIndexMap;
    static {
        idIndexMap = new android.util.SparseIntArray();
    }

    static {
        idIndexMap.put(R.id.tv_name_title, 8);
        idIndexMap.put(R.id.tv_measure_date_title, 9);
        idIndexMap.put(R.id.tv_phone_title, 10);
        idIndexMap.put(R.id.tv_start_date_title, 11);
        idIndexMap.put(R.id.tv_bt1, 12);
    }

    // fields
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView firstTextView;
    @NonNull
    private final android.widget.TextView secondTextView;
    /**
     * Listener built with id 2 and attached to thirdTextView on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;
    /**
     * Listener built with id 3 and attached to imageView on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListenerThree;
    /**
     * Listener built with id 1 and attached to the root layout on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;

    // methods
    public ItemMyInteriorOrderBindingImpl(@Nullable DataBindingComponent databindingComponent, @NonNull View view) {
        // mapBindings collects 13 views (slots 0-12) from the inflated view, and the private
        // constructor picks them out by slot.
        this(databindingComponent, view, mapBindings(databindingComponent, view, 13, null, idIndexMap));
    }
    private ItemMyInteriorOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 observable slots, matching the five cases in onFieldChange, and hands ten views
        // to the base constructor in its declared order. Slot 6 is the image, and slots 8-12 are
        // the views placed by id.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Slots 3 and 7 are held only in this class. The tag of every bound view is cleared once
        // it has been mapped.
        this.firstTextView = (android.widget.TextView) bindings[3];
        this.firstTextView.setTag(null);
        this.firstTextView2.setTag(null);
        this.fourthTextView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[7];
        this.secondTextView.setTag(null);
        this.secondTextView2.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerTwo = new IndexClickListener(this, 2);
        this.clickListenerThree = new IndexClickListener(this, 3);
        this.clickListenerOne = new IndexClickListener(this, 1);
        // Replaces the starting all-ones dirty value with the full-rebind bit 0x80 and schedules
        // the first executeBindings, which attaches the three listeners.
        invalidateAll();
    }

    /**
     * Slots 0-4 map to bits 0x1-0x10. Each handler marks its bit only for field id 0 and returns
     * whether it did so, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelMineName((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPublishTime((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelStatus((androidx.databinding.ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeViewModelBtn((androidx.databinding.ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeViewModelSummary((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelMineName(androidx.databinding.ObservableField ViewModelMineName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPublishTime(androidx.databinding.ObservableField ViewModelPublishTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtn(androidx.databinding.ObservableField ViewModelBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(androidx.databinding.ObservableField ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites any pending bits with 0x80, which every mask in executeBindings contains.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears every bit.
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
     * Id 1 sets the view model (bit 0x20) and id 2 the click handler (bit 0x40); other ids return
     * false and change nothing. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (InteriorOrderItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.clickHandler = (ViewClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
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
     * Copies and zeroes the bits under the lock, so changes made during the pass are kept for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerThree = this.clickListenerThree;
        android.view.View.OnClickListener clickListenerTwo = this.clickListenerTwo;
        android.view.View.OnClickListener clickListenerOne = this.clickListenerOne;

        // Bits 0x1-0x10 mark the observable fields, 0x20 the view model, 0x40 the click handler, 0x80 a full rebind
        if ((dirtyFlags & 0xbfL) != 0) {
            // Each slot mask is the slot's bit plus 0x20 and 0x80; for example, slot 3 uses 0xa8 =
            // 0x80 | 0x20 | 0x8. The outer mask 0xbf leaves out 0x40, so setting only the click
            // handler updates no view; the handler is read when a click happens.
            if ((dirtyFlags & 0xa1L) != 0) {
                // Null leaves the slot with no observable attached; slots 1-4 follow the same
                // pattern.
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                updateRegistration(2, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                updateRegistration(3, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                updateRegistration(4, (androidx.databinding.Observable) null);
            }
        }

        // Listeners are attached only on a full rebind, because they read the handler and view
        // model at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imageView.setOnClickListener(clickListenerThree);
            this.rootLayout.setOnClickListener(clickListenerOne);
            this.thirdTextView.setOnClickListener(clickListenerTwo);
        }
        // Slot 3 (0xa8) drives firstTextView, slot 4 (0xb0) secondTextView, slot 1 (0xa2)
        // firstTextView2, slot 2 (0xa4) secondTextView2 and slot 0 (0xa1) fourthTextView.
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView2, null);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView2, null);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, null);
        }
    }

    /**
     * Source ids 1, 2 and 3 are the ids the root, thirdTextView and imageView listeners were built
     * with, and all three cases behave the same. Each passes the clicked view and the current view
     * model, possibly null, to the handler only when one is set. Any other source id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                action.ViewClickListener clickHandler = this.clickHandler;
                InteriorOrderItem viewModel = this.viewModel;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onItemClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                action.ViewClickListener clickHandler = this.clickHandler;
                InteriorOrderItem viewModel = this.viewModel;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onItemClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                action.ViewClickListener clickHandler = this.clickHandler;
                InteriorOrderItem viewModel = this.viewModel;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onItemClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
}
