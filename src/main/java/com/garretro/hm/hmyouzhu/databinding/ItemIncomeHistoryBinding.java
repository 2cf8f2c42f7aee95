/*
 * Abstract binding for one income history row: it holds the bindable IncomeItem presenter and
 * ViewClickListener handler and exposes the amount text view, which the concrete subclass looks up
 * and passes through the constructor.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garretro.hm.hmyouzhu.ui.person.viewmodel.IncomeItem;

import action.ViewClickListener;

public abstract class ItemIncomeHistoryBinding extends ViewDataBinding {

	@Bindable
	protected IncomeItem presenter;

	@Bindable
	protected ViewClickListener clickHandler;

	@NonNull
	public final TextView amountText;

	protected ItemIncomeHistoryBinding(Object dataBindingComponent, View root, int localFieldCount,
	                                   TextView amountText) {
		super(dataBindingComponent, root, localFieldCount);

		this.amountText = amountText;
	}

}
