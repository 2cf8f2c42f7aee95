/*
 * Binds the interior-order screen to a MyInteriorOrderViewModel and a VisibilityClickListener, and
 * also drives an included empty_layout_image binding. Setters and observer callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the flags and re-reads the
 * dirty sources: a count LiveData, an ObservableBoolean loading flag and a showEmpty LiveData. It
 * re-registers observers on them, then updates the header text, the included layout's visibility
 * and view model, the click and refresh handlers, and the load-more binding. The included binding
 * is kept in step: it is invalidated, given the lifecycle owner and checked for pending work
 * alongside this one, and executed at the end of each pass.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.extens.NormalBindKt;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyInteriorOrderViewModel;

public class MyInteriorOrderFragmentBindingImpl extends MyInteriorOrderFragmentBinding {

    /**
     * Holds the include map for the 8-slot bindings array: layout index 5, the FrameLayout,
     * contains empty_layout_image, whose binding lands at index 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private final EmptyLayoutImageBinding mboundView7;
    @NonNull
    private final TextView mboundView1;
    /**
     * Caches one wrapper so later handler changes reuse the same OnClickListener instead of
     * allocating a new one each pass.
     */
    private MyInteriorOrderFragmentBindingImpl.ClickListenerImpl mHandlerOnClickAndroidXLifecycleLiveData;
    // Bits 1, 2, 4: observed fields; 8: view model; 16: handler; 32: rebind everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(5, new String[]{"empty_layout_image"}, new int[]{7}, new int[]{R.layout.empty_layout_image});
    }

    public MyInteriorOrderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads the array by index: 0 is the root LinearLayout, 1 the
        // total text, 2 and 3 the left and right texts, 4 the refresh layout, 5 the frame, 6 the
        // list and 7 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private MyInteriorOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (FrameLayout) bindings[5], (SwipeRefreshLayout) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[3]);
        this.frameLayout.setTag((Object) null);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView7 = (EmptyLayoutImageBinding) bindings[7];
        this.setContainedBinding(this.mboundView7);
        this.refreshLayout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.leftText.setTag((Object) null);
        this.rightText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MyInteriorOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls inside masks 41, 42, 44, 40 and 56, so a new view model refreshes the
            // text, the visibility, the spinner, the included view model and the load-more
            // binding.
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a change made during the bind sets new bits and
            // schedules another pass.
            this.mDirtyFlags = 0;
        }

        String totalText = null;
        int emptyVisibility = 0;
        MyInteriorOrderViewModel viewModel = this.viewModel;
        VisibilityClickListener handlerValue = this.handler;
        boolean refreshing = false;
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 41) != 0) {
                LiveData countLiveData = null;
                if (viewModel != null) {
                    countLiveData = viewModel.getCountLiveData();
                }

                this.updateLiveDataRegistration(0, countLiveData);

                // safeUnbox maps a null Integer to 0, so with no view model the number shown is 0.
                // For example, a count of 12 produces the total string, then 12, then the count
                // string.
                String count = String.valueOf(ViewDataBinding.safeUnbox(countLiveData != null ? (Integer) countLiveData.getValue() : null));
                totalText = android.support.v4.media.CommonHelpers.newBuilder(this.mboundView1.getResources().getString(R.string.total) + count)
                        .append(this.mboundView1.getResources().getString(R.string.count)).toString();
            }

            if ((dirtyFlags & 42) != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }

                // Uses updateRegistration because loading is an ObservableBoolean rather than
                // LiveData; slot 1 matches onChangeViewModelGetLoading.
                this.updateRegistration(1, loading);
                boolean loadingValue = false;
                if (loading != null) {
                    loadingValue = loading.get();
                }

                if ((dirtyFlags & 42) != 0) {
                    if (loadingValue) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }

                // The included empty layout is shown while loading is true and set to GONE
                // otherwise.
                emptyVisibility = loadingValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 44) != 0) {
                LiveData showEmptyLiveData = null;
                if (viewModel != null) {
                    showEmptyLiveData = viewModel.getShowEmpty();
                }

                this.updateLiveDataRegistration(2, showEmptyLiveData);
                // showEmpty, not loading, drives the refresh spinner; a null value unboxes to
                // false.
                refreshing = ViewDataBinding.safeUnbox(showEmptyLiveData != null ? (Boolean) showEmptyLiveData.getValue() : null);
            }
        }

        long dirtyFlagsHandlerEventAndDirtyFlagsHandlerHandlerEventsLoadMoreAndDirtyFlagsHandlerAndDirtyFlagsHandlerResultsEvent = dirtyFlags & 56;
        MyInteriorOrderFragmentBindingImpl.ClickListenerImpl handlerOnClick;
        // The shared listener is only given a handler when bit 16 or 32 is set and a handler
        // exists. If those bits are set but the handler is null, handlerOnClick stays null and the
        // calls below clear both texts' click listeners.
        if (dirtyFlagsHandlerEventAndDirtyFlagsHandlerHandlerEventsLoadMoreAndDirtyFlagsHandlerAndDirtyFlagsHandlerResultsEvent != 0 && (dirtyFlags & 48) != 0 && handlerValue != null) {
            handlerOnClick = this.mHandlerOnClickAndroidXLifecycleLiveData;
            if (handlerOnClick == null) {
                handlerOnClick = new MyInteriorOrderFragmentBindingImpl.ClickListenerImpl();
                this.mHandlerOnClickAndroidXLifecycleLiveData = handlerOnClick;
            }

            handlerOnClick.setHandler(handlerValue);
        } else {
            handlerOnClick = null;
        }

        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, totalText);
        }

        if ((dirtyFlags & 42) != 0) {
            // Visibility is applied to the root view of the included layout.
            this.mboundView7.getRoot().setVisibility(emptyVisibility);
        }

        if ((dirtyFlags & 40) != 0) {
            // Mask 40 is 32 and 8 together, because the included binding needs only the view
            // model, not the handler.
            this.mboundView7.setViewModel(viewModel);
        }

        if ((dirtyFlags & 48) != 0) {
            NormalBindKt.bindOnRefresh(this.refreshLayout, handlerValue);
            this.leftText.setOnClickListener(handlerOnClick);
            this.rightText.setOnClickListener(handlerOnClick);
        }

        if ((dirtyFlags & 44) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }

        if (dirtyFlagsHandlerEventAndDirtyFlagsHandlerHandlerEventsLoadMoreAndDirtyFlagsHandlerAndDirtyFlagsHandlerResultsEvent != 0) {
            NormalBindKt.bindLoadMore(this.recyclerView, viewModel, handlerValue);
        }

        // Runs the included binding's pending updates after this one's, so the view model set
        // above is bound in the same pass.
        executeBindingsOn(this.mboundView7);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // The binding counts as pending if either it or the included binding has work.
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }

        // Invalidates the included binding too, so a full rebind also refreshes it.
        this.mboundView7.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean var;
        // Slots match the registration ids: 0 is the count LiveData, 1 the loading
        // ObservableBoolean and 2 the showEmpty LiveData. Returning true marks the binding stale.
        switch (localFieldId) {
            case 0:
                var = this.onChangeViewModelGetCountLiveData((MutableLiveData) object, fieldId);
                break;
            case 1:
                var = this.onChangeViewModelGetLoading((ObservableBoolean) object, fieldId);
                break;
            case 2:
                var = this.onChangeViewModelGetShowEmpty((MutableLiveData) object, fieldId);
                break;
            default:
                var = false;
        }

        return var;
    }

    /**
     * Sets bit 1 only for field id 0; other ids return false and change nothing.
     */
    private boolean onChangeViewModelGetCountLiveData(MutableLiveData<Integer> object, int fieldId) {
        boolean var;
        if (fieldId != 0) {
            var = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            var = true;
        }

        return var;
    }

    /**
     * Same check for the loading slot, setting bit 2, which the 42 masks select.
     */
    private boolean onChangeViewModelGetLoading(ObservableBoolean object, int fieldId) {
        boolean var;
        if (fieldId != 0) {
            var = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            var = true;
        }

        return var;
    }

    /**
     * Same check for the showEmpty slot, setting bit 4, which the 44 masks select.
     */
    private boolean onChangeViewModelGetShowEmpty(MutableLiveData<Boolean> object, int fieldId) {
        boolean var;
        if (fieldId != 0) {
            var = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }

            var = true;
        }

        return var;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so its own LiveData observation follows
        // the same lifecycle.
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean var;
        // Id 3 is the view model and id 2 the handler; any other id returns false.
        if (3 == variableId) {
            this.setViewModel((MyInteriorOrderViewModel) variable);
            var = true;
        } else {
            if (2 != variableId) {
                var = false;
                return var;
            }

            this.handler = (VisibilityClickListener) variable;
            synchronized (this) {
                // Bit 16 is tested only by masks 48 and 56: the refresh handler, the click
                // listeners and load-more, not the view-model data.
                this.mDirtyFlags |= 16;
            }

            this.notifyPropertyChanged(2);
            super.requestRebind();
            var = true;
        }

        return var;
    }

    /**
     * OnClickListener adapter that forwards each click to the VisibilityClickListener last passed
     * to setHandler; setHandler returns the same object so it can be chained.
     */
    public static class ClickListenerImpl implements View.OnClickListener {
        private VisibilityClickListener value;

        public MyInteriorOrderFragmentBindingImpl.ClickListenerImpl setHandler(VisibilityClickListener value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Expects setHandler to have run first; executeBindings only attaches this object
            // after giving it a non-null handler.
            this.value.onClick(arg0);
        }
    }
}
