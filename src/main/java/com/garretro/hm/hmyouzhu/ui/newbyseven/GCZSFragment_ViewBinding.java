/*
 * Binds GCZSFragment's title bar, list and tab views from the inflated layout by id, failing if a
 * required view is missing or of the wrong type. unbind nulls those fields and this binding's
 * fragment reference, and calling it a second time throws IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class GCZSFragment_ViewBinding implements Unbinder {
	private GCZSFragment fragment;

	@UiThread
	public GCZSFragment_ViewBinding(GCZSFragment fragment, View source) {
		this.fragment = fragment;
		fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
		fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		fragment.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		GCZSFragment fragment = this.fragment;
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the reference before the fields makes any later unbind call hit the exception
		// above.
		this.fragment = null;

		fragment.titleBar = null;
		fragment.recyclerView = null;
		fragment.tableLayout = null;
	}
}
