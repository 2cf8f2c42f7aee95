/*
 * Butter Knife binding for NewsFragment: the constructor looks up recyclerView and prLayout in the
 * source view and stores them in the fragment, and unbind clears both fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.prLayout = null;
    }
}
