/*
 * Abstract binding for one interior item row: it holds a bindable InteriorItem view model and
 * ViewClickListener handler. Its constructor receives the row's views from the concrete subclass,
 * passes the root and observed-field count to the base, and keeps the name, price, count and date
 * text views as public fields.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorItem;

import action.ViewClickListener;

public abstract class ItemInteriorBinding extends ViewDataBinding {

	@Bindable
	protected InteriorItem viewModel;

	@Bindable
	protected ViewClickListener clickHandler;

	// widgets
	@NonNull
	public final TextView nameText;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final TextView countText;

	@NonNull
	public final TextView dateText;

	protected ItemInteriorBinding(Object dataBindingComponent, View root, int localFieldCount, TextView nameText,
	                              TextView priceText, TextView priceLabelText, TextView countLabelText, TextView
			                              countText, TextView dateText, TextView dateLabelText,
	                              TextView noteText) {
		super(dataBindingComponent, root, localFieldCount);

		// widgets
		this.nameText = nameText;
		this.priceText = priceText;
		this.countText = countText;
		this.dateText = dateText;
	}

}
