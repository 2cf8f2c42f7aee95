/*
 * Binds WalletBillFragment's title bar, bill RecyclerView and refresh layout by id, each required
 * and cast to the field's type. unbind clears them once and throws on any later call. No click
 * listeners are installed.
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

public class WalletBillFragment_ViewBinding implements Unbinder {
    private WalletBillFragment target;

    @UiThread
    public WalletBillFragment_ViewBinding(WalletBillFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rvBillList'", RecyclerView.class);
        target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletBillFragment fragment = this.target;
        // Clearing target first is what makes a second call reach the exception.
        if (fragment != null) {
            this.target = null;
            fragment.titleBar = null;
            fragment.rvBillList = null;
            fragment.prLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
