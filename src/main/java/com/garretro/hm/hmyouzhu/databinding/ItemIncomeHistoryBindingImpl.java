/*
 * Binds one income history row: it maps four views, attaches one click listener to the row, and
 * forwards item clicks to the bound ViewClickListener along with the current IncomeItem. Setting
 * the presenter or the handler, or a change report from one of three observable string slots, only
 * sets bits in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose masks match.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garretro.hm.hmyouzhu.ui.person.viewmodel.IncomeItem;

import app.listener.IndexClickListener;

import action.ViewClickListener;

public class ItemIncomeHistoryBindingImpl extends ItemIncomeHistoryBinding implements IndexClickListener.ItemClickCallback {

	/**
	 * Bits: 1, 2 and 4 for the three field slots, 8 presenter set, 16 handler set, 32 full rebind.
	 * The field is read and written under synchronized(this).
	 */
	private long dirtyFlags;

	@Nullable
	private final View.OnClickListener clickListener;

	@NonNull
	private final ConstraintLayout itemLayout;

	@NonNull
	private final TextView valueText;

	@NonNull
	private final TextView labelText;

	public ItemIncomeHistoryBindingImpl(@Nullable final DataBindingComponent bindingComponent,
	                                    @NonNull final View root) {
		// Four views and no included layouts, hence the null arguments.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}

	private ItemIncomeHistoryBindingImpl(@Nullable final DataBindingComponent bindingComponent,
	                                     @NonNull final View root, final Object[] bindings) {
		// 3 matches the field slots 0 to 2 handled in onFieldChange.
		super(bindingComponent, root, 3,
				(TextView) bindings[1]);

		this.dirtyFlags = -1L;

		itemLayout = (ConstraintLayout) bindings[0];
		itemLayout.setTag(null);
		valueText = (TextView) bindings[2];
		valueText.setTag(null);
		labelText = (TextView) bindings[3];
		labelText.setTag(null);
		amountText.setTag(null);

		setRootTag(root);
		// listeners
		this.clickListener = new IndexClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onItemClick(final int position, final View view) {
		// Both fields are read at click time, so the latest presenter and handler are used without
		// reattaching the listener. With no handler, the click is ignored.
		final ViewClickListener clickHandler = this.clickHandler;
		final IncomeItem presenter = this.presenter;
		final boolean androidxDatabindingViewDataBindingSafeUnboxClickHandlerBoolean0 = (clickHandler != null);
		if (androidxDatabindingViewDataBindingSafeUnboxClickHandlerBoolean0) {
			clickHandler.onItemClick(view, presenter);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// There are no included layouts, so only this binding's own bits count.
			if (this.dirtyFlags != 0L) return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		// Id 1 is the item and id 2 the click handler; any other id returns false.
		if (1 == variableId) {
			this.presenter = (IncomeItem) variable;
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}
			this.notifyPropertyChanged(1);
			super.requestRebind();
		}
		else if (2 == variableId) {
			this.clickHandler = (ViewClickListener) variable;
			synchronized (this) {
				this.dirtyFlags |= 16L;
			}
			this.notifyPropertyChanged(2);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning bit 32 passes every mask test in executeBindings, so a full rebind redoes
			// every view.
			this.dirtyFlags = 32L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangePresenterValue((ObservableField<java.lang.String>) object, fieldId);
			case 1:
				return onChangePresenterLabel((ObservableField<java.lang.String>) object, fieldId);
			case 2:
				return onChangePresenterAmount((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangePresenterValue(final ObservableField<java.lang.String> presenterValue, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePresenterLabel(final ObservableField<java.lang.String> presenterLabel, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePresenterAmount(final ObservableField<java.lang.String> presenterAmount,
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
		final long dirtyFlags;
		synchronized (this) {
			// Snapshotting and zeroing under the lock lets changes made during binding start a new
			// pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 0x2fL) != 0L) {
			if ((dirtyFlags & 0x29L) != 0L) {
				updateRegistration(0, (Observable) null);
			}
			if ((dirtyFlags & 0x2aL) != 0L) {
				updateRegistration(1, (Observable) null);
			}
			if ((dirtyFlags & 0x2cL) != 0L) {
				updateRegistration(2, (Observable) null);
			}
		}
		// Only a full rebind sets the listener. It needs no refresh when the presenter or handler
		// change, because onItemClick reads them on each click.
		if ((dirtyFlags & 0x20L) != 0) {
			this.itemLayout.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0x2aL) != 0L) {
			TextViewBindingAdapter.setText(this.valueText, null);
		}
		if ((dirtyFlags & 0x2cL) != 0L) {
			TextViewBindingAdapter.setText(this.labelText, null);
		}
		if ((dirtyFlags & 0x29L) != 0L) {
			TextViewBindingAdapter.setText(this.amountText, null);
		}
	}
}
