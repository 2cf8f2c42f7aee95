/*
 * Assigns JCXGFragment's title bar, RecyclerView and TabLayout fields from the inflated layout,
 * failing if any id is missing, and nulls them again on unbind.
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

public class JCXGFragment_ViewBinding implements Unbinder {
    private JCXGFragment target;
    @UiThread
    public JCXGFragment_ViewBinding(JCXGFragment target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so calling unbind a second time throws
        // IllegalStateException instead of running again.
        JCXGFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleBar = null;
        target.recyclerView = null;
        target.tableLayout = null;
    }
}
