/*
 * Binds a list screen to a MyPublishListViewModel and a VisibilityClickListener handler: a
 * total-count label, a RecyclerView with load-more, a SwipeRefreshLayout, a clickable text view
 * and two included layouts. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes just the views
 * whose inputs changed. Three observables from the view model are tracked under local field ids 0
 * to 2. The included bindings are invalidated, given the lifecycle owner and executed along with
 * this one.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;

public class MyPublishListFragmentBindingImpl extends MyPublishListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the view in slot 4 (the frame layout) hosts the two included
        // layouts, which land in slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new String[] {"empty_layout_image", "layout_button_submit_yellow"},
            new int[] {6, 7},
            new int[] {com.garretro.hm.hmyouzhu.R.layout.empty_layout_image, com.garretro.hm.hmyouzhu.R.layout.layout_button_submit_yellow});
        // No views are located by id alone here; each mapped view comes from its binding slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView totalCountText;
    @Nullable
    private final com.garretro.hm.hmyouzhu.databinding.EmptyLayoutImageBinding emptyLayout;
    @Nullable
    private final com.garretro.hm.hmyouzhu.databinding.LayoutButtonSubmitYellowBinding submitButtonLayout;
    // cached click listener stub for the handler
    private ClickListener clickListener;

    /**
     * Bits of pending work: 0x1 count, 0x2 loading, 0x4 showEmpty, 0x8 view model, 0x10 handler,
     * 0x20 full invalidation. The all-ones start value is replaced by 0x20 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MyPublishListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 8-entry array indexed by binding slot,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyPublishListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.frameLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.totalCountText = (android.widget.TextView) bindings[1];
        this.totalCountText.setTag(null);
        this.emptyLayout = (com.garretro.hm.hmyouzhu.databinding.EmptyLayoutImageBinding) bindings[6];
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.emptyLayout);
        this.submitButtonLayout = (com.garretro.hm.hmyouzhu.databinding.LayoutButtonSubmitYellowBinding) bindings[7];
        setContainedBinding(this.submitButtonLayout);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Forces the first full bind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x20L;
        }
        // The included layouts keep their own flags, so they are invalidated separately.
        emptyLayout.invalidateAll();
        submitButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is due; otherwise the answer depends on the included
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (submitButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 selects the view model and 2 the click handler; any other id is ignored and reported
        // by returning false.
        if (3 == variableId) {
            setViewModel((com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyPublishListViewModel) variable);
        }
        else if (2 == variableId) {
            this.handler = (VisibilityClickListener) variable;
            synchronized(this) {
                // Handler changes feed the refresh, click and load-more bindings, whose masks 0x30
                // and 0x38 include 0x10.
                mDirtyFlags |= 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration or updateLiveDataRegistration
        // in executeBindings: 0 count, 1 loading, 2 showEmpty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the count dirty; returning true asks the base
        // class to schedule a rebind.
        if (fieldId == com.garretro.hm.hmyouzhu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == com.garretro.hm.hmyouzhu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == com.garretro.hm.hmyouzhu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyPublishListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every view-model-derived mask (0x29, 0x2a, 0x2c, 0x28, 0x38), so a new
            // view model makes all of its values be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included layouts can observe LiveData as well.
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        submitButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfViewModelCountLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountLiveData = null;
        java.lang.Integer viewModelCountLiveDataGetValue = null;
        com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyPublishListViewModel viewModel = this.viewModel;
        java.lang.String concatViewModelCountLiveDataGetValueTotalCountTextResourcesGetStringCount = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowEmpty = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        ClickListener handlerClickListener = null;
        com.garretro.hm.hmyouzhu.base.VisibilityClickListener handler = this.handler;
        java.lang.Boolean viewModelShowEmptyGetValue = null;
        boolean viewModelShowEmptyGetValueBoxViewGONEViewVISIBLE = false;

        // 0x3f covers bits 0x1 to 0x20. Each inner block re-reads one observable when it, the view
        // model or everything was invalidated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countLiveData
                        viewModelCountLiveData = viewModel.getCountLiveData();
                    }
                    // Moves the slot-0 observer to the current LiveData and drops any previous
                    // one; with a null view model nothing is observed.
                    updateLiveDataRegistration(0, viewModelCountLiveData);


                    if (viewModelCountLiveData != null) {
                        // read viewModel.countLiveData.getValue()
                        viewModelCountLiveDataGetValue = viewModelCountLiveData.getValue();
                    }


                    // safeUnbox turns a missing count into 0, so the middle part reads "0" until a
                    // value arrives, and "12" once 12 is posted.
                    stringValueOfViewModelCountLiveDataGetValue = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountLiveDataGetValue));
                    // total prefix + count + count suffix
                    concatViewModelCountLiveDataGetValueTotalCountTextResourcesGetStringCount = ((totalCountText.getResources().getString(R.string.total)) + (stringValueOfViewModelCountLiveDataGetValue));
                    concatViewModelCountLiveDataGetValueTotalCountTextResourcesGetStringCount = ((concatViewModelCountLiveDataGetValueTotalCountTextResourcesGetStringCount) + (totalCountText.getResources().getString(R.string.count)));
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // The ObservableBoolean is watched with updateRegistration rather than the
                    // LiveData variant, under slot 1.
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.getShowEmpty();
                    }
                    // Slot 2 tracks showEmpty; a null value unboxes to false below.
                    updateLiveDataRegistration(2, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.getValue()
                        viewModelShowEmptyGetValue = viewModelShowEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmpty.getValue())
                    viewModelShowEmptyGetValueBoxViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmptyGetValue);
            }
        }

        // The listener is built only when the handler changed or everything was invalidated, and
        // the handler is non-null. Otherwise handlerClickListener stays null and the text view's
        // click listener is cleared below.
        if ((dirtyFlags & 0x38L) != 0 && (dirtyFlags & 0x30L) != 0 && handler != null) {
                if (clickListener == null) {
                    clickListener = new ClickListener();
                }
                // setHandler returns the same stub, so the text view keeps one listener object
                // across handler changes.
                handlerClickListener = clickListener.setHandler(handler);
        }

        if ((dirtyFlags & 0x29L) != 0) {
            // Written only when the count, the view model or a full invalidation is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountText, concatViewModelCountLiveDataGetValueTotalCountTextResourcesGetStringCount);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The included empty layout's root is visible while loading is true and GONE
            // otherwise.
            this.emptyLayout.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.emptyLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Refresh and click wiring are redone only when the handler changed or everything was
            // invalidated.
            com.garretro.hm.hmyouzhu.extens.NormalBindKt.bindOnRefresh(this.refreshLayout, handler);
            this.textView.setOnClickListener(handlerClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The refreshing indicator follows showEmpty, with null treated as false.
            this.refreshLayout.setRefreshing(viewModelShowEmptyGetValueBoxViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Load-more receives both the view model and the handler, so it is rebound when either
            // changes.
            com.garretro.hm.hmyouzhu.extens.NormalBindKt.bindLoadMore(this.recyclerView, viewModel, handler);
        }
        // The included layouts run their own pending bindings after this one, so they see the view
        // model handed over just above.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(submitButtonLayout);
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; setHandler replaces it in place.
         */
        private com.garretro.hm.hmyouzhu.base.VisibilityClickListener value;
        public ClickListener setHandler(com.garretro.hm.hmyouzhu.base.VisibilityClickListener value) {
            this.value = value;
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the handler set most recently.
            this.value.onClick(arg0);
        }
    }
}
