/*
 * Binds MyAddressFragment's title bar, address RecyclerView and refresh layout from the inflated
 * view, and Butter Knife throws if a required id is missing or has the wrong type. unbind nulls
 * those fields and its own target reference. Because the target is nulled, a second unbind finds
 * null and throws IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class MyAddressFragment_ViewBinding implements Unbinder {
    private MyAddressFragment target;

    @UiThread
    public MyAddressFragment_ViewBinding(MyAddressFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.rvMyAddress = Utils.findRequiredViewAsType(source, R.id.rv_my_address, "field 'rvMyAddress'", RecyclerView.class);
        target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvMyAddress = null;
        target.prLayout = null;
    }
}
