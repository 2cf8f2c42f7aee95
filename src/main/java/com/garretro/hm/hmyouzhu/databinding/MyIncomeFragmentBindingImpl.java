/*
 * Binds the income screen's views to a MyIncomeViewModel and a VisibilityClickListener, using a
 * bit mask so executeBindings only updates views whose inputs changed. Setters and LiveData
 * callbacks set bits and request a rebind. executeBindings then takes a snapshot of the mask and
 * clears it under the lock. It re-reads each dirty source, points the observers at the current
 * LiveData objects, and pushes values to the refresh layout, the list and the two text views. The
 * total LiveData fills totalView, the balance LiveData fills emptyView, and showEmpty drives the
 * refresh spinner.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.extens.NormalBindKt;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyIncomeViewModel;

public class MyIncomeFragmentBindingImpl extends MyIncomeFragmentBinding {

    // Bits 1, 2, 4: observed LiveData; 8: view model; 16: listener; 32: rebind everything
    private long mDirtyFlags = -1L;

    public MyIncomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from the root into an array, and the private constructor
        // casts them by index: 0 is the scroll view, 1 the refresh layout, 2 the total text, 3 the
        // empty text and 4 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (IncludedLayouts)null, (SparseIntArray)null));
    }

    private MyIncomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observable slots, matching the three registration ids
        // used in executeBindings.
        super(bindingComponent, root, 3, (SwipeRefreshLayout)bindings[1], (RecyclerView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
        ((NestedScrollView)bindings[0]).setTag((Object)null);
        this.refreshLayout.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.emptyView.setTag((Object)null);
        this.totalView.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first full bind; bit 32 alone makes every mask test in executeBindings
        // pass.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MyIncomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 falls inside masks 41, 42, 44 and 56, so a new view model re-reads all three
            // LiveData and re-runs bindLoadMore. It is not in mask 48, so bindOnRefresh is
            // skipped.
            this.mDirtyFlags |= 8L;
        }

        // Id 3 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String totalStringValue;
        LiveData totalLiveData;
        boolean safeUnboxshowEmptyValueIsEmpty;
        LiveData showEmptyLiveData;
        String showEmptyEmptyLiveDataBalanceStringValue;
        // Taking the snapshot and clearing under the lock means a change that arrives mid-bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        totalStringValue = null;
        MyIncomeViewModel viewModelValue = this.viewModel;
        VisibilityClickListener listenerValue = this.listener;
        totalLiveData = null;
        showEmptyEmptyLiveDataBalanceStringValue = null;
        safeUnboxshowEmptyValueIsEmpty = false;
        // Mask 63 covers every flag bit; when none is set, every later mask test fails too and
        // nothing is updated.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 41L) != 0L) {
                if (viewModelValue != null) {
                    totalLiveData = viewModelValue.getTotalLiveData();
                }

                // Slot 0 is re-registered on each relevant pass, even with null, so it always
                // tracks whichever LiveData the current view model returns; a later change calls
                // onFieldChange with id 0.
                this.updateLiveDataRegistration(0, totalLiveData);
                if (totalLiveData != null) {
                    totalStringValue = (String)totalLiveData.getValue();
                }
            }

            if ((dirtyFlags & 42L) != 0L) {
                showEmptyLiveData = null;
                if (viewModelValue != null) {
                    showEmptyLiveData = viewModelValue.getShowEmpty();
                }
                this.updateLiveDataRegistration(1, showEmptyLiveData);

                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value stops the spinner.
                safeUnboxshowEmptyValueIsEmpty = ViewDataBinding.safeUnbox(showEmptyLiveData != null ? (Boolean)showEmptyLiveData.getValue() : null);
            }

            if ((dirtyFlags & 44L) != 0L) {
                showEmptyLiveData = null;
                if (viewModelValue != null) {
                    showEmptyLiveData = viewModelValue.getBalanceLiveData();
                }

                this.updateLiveDataRegistration(2, showEmptyLiveData);
                if (showEmptyLiveData != null) {
                    showEmptyEmptyLiveDataBalanceStringValue = (String)showEmptyLiveData.getValue();
                }
            }
        }

        // Mask 56 is 32, 16 and 8 together, because the load-more binding depends on both the view
        // model and the listener.
        long dirtyFlagsHandlerEventAndDirtyFlagsHandlerHandlerEventsLoadMoreAndDirtyFlagsHandlerAndDirtyFlagsHandlerResultsEvent = dirtyFlags & 56L;
        if ((dirtyFlags & 48L) != 0L) {
            // Runs only when the listener changed (bit 16) or on a full rebind (bit 32).
            NormalBindKt.bindOnRefresh(this.refreshLayout, listenerValue);
        }

        if ((dirtyFlags & 42L) != 0L) {
            // Example: if only showEmpty changed, the flags are 2, and 2 & 42 is nonzero, so among
            // the view updates only this line runs.
            this.refreshLayout.setRefreshing(safeUnboxshowEmptyValueIsEmpty);
        }

        if (dirtyFlagsHandlerEventAndDirtyFlagsHandlerHandlerEventsLoadMoreAndDirtyFlagsHandlerAndDirtyFlagsHandlerResultsEvent != 0L) {
            NormalBindKt.bindLoadMore(this.recyclerView, viewModelValue, listenerValue);
        }

        if ((dirtyFlags & 44L) != 0L) {
            // The balance LiveData's string goes into emptyView; it stays null when there is no
            // view model or no value.
            TextViewBindingAdapter.setText(this.emptyView, (CharSequence)showEmptyEmptyLiveDataBalanceStringValue);
        }

        if ((dirtyFlags & 41L) != 0L) {
            TextViewBindingAdapter.setText(this.totalView, (CharSequence)totalStringValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 32 alone already selects every mask used in
            // executeBindings.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean var;
        if (3 == variableId) {
            this.setViewModel((MyIncomeViewModel)variable);
            var = true;
        } else {
            if (2 != variableId) {
                var = false;
                return var;
            }

            this.listener = (VisibilityClickListener)variable;
            synchronized(this) {
                // Bit 16 is tested only by masks 48 and 56, so a listener change does not re-read
                // any LiveData.
                this.mDirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(2);
            super.requestRebind();
            var = true;
        }

        return var;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean var;
        // Each case matches the slot id given to updateLiveDataRegistration; returning true tells
        // the base class the bindings are now stale.
        switch(localFieldId) {
            case 0:
                var = this.onChangeEventViewModelTotalLiveData((MutableLiveData)object, fieldId);
                break;
            case 1:
                var = this.onChangeHandler((MutableLiveData)object, fieldId);
                break;
            case 2:
                var = this.onChangeEventViewModelBalanceLiveData((MutableLiveData)object, fieldId);
                break;
            default:
                var = false;
        }

        return var;
    }

    /**
     * Sets bit 1 only when field id 0 is reported; any other id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeEventViewModelTotalLiveData(MutableLiveData<String> object, int fieldId) {
        boolean var;
        if (fieldId != 0) {
            var = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            var = true;
        }

        return var;
    }

    /**
     * Same check for the showEmpty slot, setting bit 2, which the 42 masks select.
     */
    private boolean onChangeHandler(MutableLiveData<Boolean> object, int fieldId) {
        boolean var;
        if (fieldId != 0) {
            var = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            var = true;
        }

        return var;
    }

    /**
     * Same check for the balance slot, setting bit 4, which the 44 masks select.
     */
    private boolean onChangeEventViewModelBalanceLiveData(MutableLiveData<String> object, int fieldId) {
        boolean var;
        if (fieldId != 0) {
            var = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            var = true;
        }

        return var;
    }
}
