/*
 * Binds the interior list screen to an InteriorListViewModel and a VisibilityClickListener
 * presenter. It maps the layout's eight view slots, one of which is an included empty-state
 * layout. Setters and observer callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, re-reads just the view-model values whose
 * bits are set, and writes them to the views. Three view-model fields are observed: count
 * LiveData, loading ObservableBoolean and showEmpty LiveData. The included layout is invalidated
 * with this one, given the same lifecycle owner, and executed at the end of each pass.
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
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorListViewModel;

public class InteriorListFragmentBindingImpl extends InteriorListFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	static {
		// Eight view slots; slot 5 (the container) hosts the empty_layout_image layout, whose
		// binding lands in slot 7.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(5, new String[] {"empty_layout_image"},
				new int[] {7}, new int[] {R.layout.empty_layout_image});
	}

	/**
	 * Created on the first bind that has a presenter and then reused; each later rebind only swaps
	 * its presenter.
	 */
	private PresenterClickListener clickListener;

	/**
	 * Bits: 1 count changed, 2 loading changed, 4 showEmpty changed, 8 view model set, 16
	 * presenter set, 32 full rebind. The field is guarded by synchronized(this) because setters
	 * and observers can arrive outside the binding pass.
	 */
	private long dirtyFlags;

	// included layouts
	@Nullable
	private final EmptyLayoutImageBinding emptyLayout;

	@NonNull
	private final TextView titleText;

	public InteriorListFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent,
	                                       @NonNull final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 8, InteriorListFragmentBindingImpl.sIncludes, null));
	}

	private InteriorListFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent,
	                                        @NonNull final View root, final Object[] bindings) {
		// 3 is the number of observed view-model fields, matching local field ids 0 to 2 in
		// onFieldChange.
		super(bindingComponent, root, 3,
				(FrameLayout) bindings[5]
				, (SwipeRefreshLayout) bindings[4]
				, (RecyclerView) bindings[6]
				, (TextView) bindings[2]
				, (TextView) bindings[3]);

		this.dirtyFlags = -1L;

		// mapBindings located these views by their binding tags; each tag is cleared once the view
		// is held.
		container.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		titleText = (TextView) bindings[1];
		titleText.setTag(null);
		emptyLayout = (EmptyLayoutImageBinding) bindings[7];
		setContainedBinding(emptyLayout);
		swipeRefresh.setTag(null);
		recyclerView.setTag(null);
		leftButton.setTag(null);
		rightButton.setTag(null);

		setRootTag(root);
		// Replaces the -1 set above with the single full-rebind bit and schedules the first bind.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// This binding's own dirty bits are checked first; if there are none, pending work in
			// the included empty layout still counts.
			if (this.dirtyFlags != 0L) return true;
		}
		return ((this.emptyLayout.hasPendingBindings()));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs. Bit 32 is part of every mask tested in
			// executeBindings, so any earlier bits would add nothing.
			this.dirtyFlags = 32L;
		}
		this.emptyLayout.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Variable id 3 is the view model and id 2 the presenter; any other id returns false, so
		// the caller knows this layout does not use it.
		switch (variableId) {
			case 3:
				setViewModel((InteriorListViewModel) variable);
				break;
			case 2:
				this.presenter = (VisibilityClickListener) variable;
				synchronized (this) {
					this.dirtyFlags |= 16L;
				}
				this.notifyPropertyChanged(2);
				super.requestRebind();
				break;
			default:
				return false;
		}
		return true;
	}

	@Override
	public void setViewModel(@Nullable final InteriorListViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		this.notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included layout gets the same owner, so any LiveData it observes follows the same
		// lifecycle as this binding's.
		this.emptyLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Local field ids match the registration slots used in executeBindings: 0 count, 1
		// loading, 2 showEmpty.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelCountLiveData((MutableLiveData<java.lang.Integer>) object, fieldId);
			case 1:
				return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
			case 2:
				return onChangeViewModelShowEmpty((MutableLiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelCountLiveData(final MutableLiveData<java.lang.Integer> viewModelCountLiveData,
	                                               final int fieldId) {
		// Only fieldId 0 (the whole value) counts; returning true tells the base that a rebind is
		// needed.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLoading(final ObservableBoolean viewModelLoading, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelShowEmpty(final MutableLiveData<java.lang.Boolean> viewModelShowEmpty,
	                                           final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking the bits and zeroing them under the lock means a change arriving during this
			// pass sets fresh bits and triggers another pass rather than being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final InteriorListViewModel viewModel = this.viewModel;
		int viewModelLoadingViewVISIBLEViewGONE = 0;
		boolean viewModelShowEmptyBoolean0 = false;
		java.lang.String viewModelCountLiveDataToString3 = null;
		java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveDataToString2 = null;
		LiveData<java.lang.Integer> viewModelCountLiveData = null;
		ObservableBoolean viewModelLoading = null;
		boolean viewModelLoadingGet = false;
		LiveData<java.lang.Boolean> viewModelShowEmpty = null;
		java.lang.Boolean viewModelShowEmptyGetValue = null;
		final VisibilityClickListener presenter = this.presenter;
		PresenterClickListener presenterClickListener = null;
		java.lang.String stringAndroidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveDataToString0 = null;
		java.lang.Integer viewModelCountLiveDataGetValue = null;
		// 0x3f covers all six dirty bits. Each inner mask is 32 (full) plus 8 (view model) plus
		// one field bit, so a new view model re-reads all three fields.
		if ((dirtyFlags & 0x3fL) != 0L) {
			if ((dirtyFlags & 0x29L) != 0L) {
				if (viewModel != null) {
					// read viewModel.countLiveData
					viewModelCountLiveData = viewModel.getCountLiveData();
				}
				// Moves the observer to the current LiveData, or drops it when the view model is
				// null, so later count changes come back through onFieldChange id 0.
				updateLiveDataRegistration(0, viewModelCountLiveData);

				// Example: a value of 12 gives the R.string.total text, then "12", then the
				// R.string.count text. A null LiveData or a null value unboxes to 0.
				if (viewModelCountLiveData != null) {
					// read viewModel.countLiveData.getValue()
					viewModelCountLiveDataGetValue = viewModelCountLiveData.getValue();
				}
				// read String.valueOf(safeUnbox(viewModel.countLiveData.getValue()))
				stringAndroidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveDataToString0 = java.lang.String
						.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountLiveDataGetValue));
				// read titleText.getResources().getString(R.string.total)
				androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveDataToString2 = titleText.getResources()
						.getString(R.string.total);
				// read titleText.getResources().getString(R.string.total) + String.valueOf(viewModel.countLiveData
				// .getValue())
				androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveDataToString2 = androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveDataToString2
						+ stringAndroidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveDataToString0;
				// read titleText.getResources().getString(R.string.count)
				viewModelCountLiveDataToString3 = titleText.getResources().getString(R.string.count);
				// read (titleText.getResources().getString(R.string.total) + String.valueOf(viewModel
				// .countLiveData.getValue())) + (titleText.getResources().getString(R.string.count))
				viewModelCountLiveDataToString3 = androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveDataToString2
						+ viewModelCountLiveDataToString3;
			}
			if ((dirtyFlags & 0x2aL) != 0L) {
				if (viewModel != null) {
					// read viewModel.loading
					viewModelLoading = viewModel.getLoading();
				}
				// Same re-pointing for the loading flag, observed in slot 1.
				updateRegistration(1, viewModelLoading);

				if (viewModelLoading != null) {
					// read viewModel.loading.get()
					viewModelLoadingGet = viewModelLoading.get();
				}
				if ((dirtyFlags & 0x2aL) != 0) {
					// A true flag maps to VISIBLE and false to GONE; a null view model or field
					// leaves the flag false, so the result is GONE.
					if (viewModelLoadingGet) {
						dirtyFlags |= 128L;
					}
					else {
						dirtyFlags |= 64L;
					}
				}
				// read viewModel.loading.get() ? View.VISIBLE : View.GONE
				if (viewModelLoadingGet) {
					viewModelLoadingViewVISIBLEViewGONE = View.VISIBLE;
				}
				else {
					viewModelLoadingViewVISIBLEViewGONE = View.GONE;
				}
			}
			if ((dirtyFlags & 0x2cL) != 0L) {
				if (viewModel != null) {
					// read viewModel.showEmpty
					viewModelShowEmpty = viewModel.getShowEmpty();
				}
				// showEmpty is observed in slot 2; safeUnbox below turns a missing value into
				// false.
				updateLiveDataRegistration(2, viewModelShowEmpty);

				if (viewModelShowEmpty != null) {
					// read viewModel.showEmpty.getValue()
					viewModelShowEmptyGetValue = viewModelShowEmpty.getValue();
				}
				// read safeUnbox(viewModel.showEmpty.getValue())
				viewModelShowEmptyBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmptyGetValue);
			}
		}
		// The listener is only built or updated when a presenter exists. With a null presenter,
		// presenterClickListener stays null and the buttons below lose their click listeners.
		if ((dirtyFlags & 0x38L) != 0 && presenter != null && (dirtyFlags & 0x30L) != 0L) {

			if (this.clickListener == null) {
				this.clickListener = new PresenterClickListener();
			}
			presenterClickListener = this.clickListener.setPresenter(presenter);
		}
		if ((dirtyFlags & 0x29L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, viewModelCountLiveDataToString3);
		}
		if ((dirtyFlags & 0x2aL) != 0L) {
			this.emptyLayout.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x28L) != 0L) {
			// Hands the same view model to the included layout, whose own bindings run at the end
			// of this pass.
			this.emptyLayout.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0x30L) != 0L) {
			// A presenter change rewires the refresh callback and both buttons, which share one
			// listener object.
			NormalBindKt.bindOnRefresh(this.swipeRefresh, presenter);
			this.leftButton.setOnClickListener(presenterClickListener);
			this.rightButton.setOnClickListener(presenterClickListener);
		}
		if ((dirtyFlags & 0x2cL) != 0L) {
			this.swipeRefresh.setRefreshing(viewModelShowEmptyBoolean0);
		}
		if ((dirtyFlags & 0x38L) != 0L) {
			// Load-more wiring depends on both the view model and the presenter, so a change to
			// either redoes it.
			NormalBindKt.bindLoadMore(this.recyclerView, viewModel, presenter);
		}
		// Runs the included layout's pending bindings now, after its view model was set above.
		androidx.databinding.ViewDataBinding.executeBindingsOn(emptyLayout);
	}

	/**
	 * Forwards clicks to the presenter. It is only installed after setPresenter has been called
	 * with a non-null presenter, so onClick does not meet null here.
	 */
	public static class PresenterClickListener implements android.view.View.OnClickListener {
		private VisibilityClickListener presenter;

		/**
		 * Returns itself so the update and the assignment can happen in one expression.
		 */
		public PresenterClickListener setPresenter(final VisibilityClickListener presenter) {
			this.presenter = presenter;
			return this;
		}

		@Override
		public void onClick(final View view) {
			this.presenter.onClick(view);
		}
	}

}
