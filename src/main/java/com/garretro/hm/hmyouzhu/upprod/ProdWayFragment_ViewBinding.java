/*
 * Binds ProdWayFragment's RecyclerView and SwipeRefreshLayout fields from the given view by id,
 * and clears them again in unbind.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class ProdWayFragment_ViewBinding implements Unbinder {
    private ProdWayFragment target;

    @UiThread
    public ProdWayFragment_ViewBinding(ProdWayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing or has another view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProdWayFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe_refresh_layout = null;
    }
}
