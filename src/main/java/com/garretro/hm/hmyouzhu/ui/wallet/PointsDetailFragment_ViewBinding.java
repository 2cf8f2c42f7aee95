/*
 * Looks up the title bar, point list and refresh layout in the root view and assigns them to the
 * points-detail fragment's fields. unbind sets those fields back to null and throws if it is
 * called a second time.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class PointsDetailFragment_ViewBinding implements Unbinder {
    private PointsDetailFragment target;

    @UiThread
    public PointsDetailFragment_ViewBinding(PointsDetailFragment target, View source) {
        this.target = target;
        // A missing id or a view of another type makes the lookup throw, and the message names the
        // field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.rvPointList = Utils.findRequiredViewAsType(source, R.id.rv_point_list, "field 'rvPointList'", RecyclerView.class);
        target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsDetailFragment target = this.target;
        if (target != null) {
            // Clearing target first makes any later unbind reach the exception below.
            this.target = null;
            target.titleBar = null;
            target.rvPointList = null;
            target.prLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
