/*
 * Connects the title bar and the RecyclerView of a SelectTypeFragment to views in its layout, and
 * nulls them on unbind. unbind may run only once.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class SelectTypeFragment_ViewBinding implements Unbinder {
    private SelectTypeFragment fragment;

    @UiThread
    public SelectTypeFragment_ViewBinding(SelectTypeFragment fragment, View source) {
        this.fragment = fragment;

        fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        // The lookup throws if the recyclerView id is missing or the view is not a RecyclerView,
        // naming the field in the error.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTypeFragment fragment = this.fragment;
        // Repeat unbinds throw because the fragment reference was cleared the first time.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.titleBar = null;
        fragment.recyclerView = null;
    }
}
