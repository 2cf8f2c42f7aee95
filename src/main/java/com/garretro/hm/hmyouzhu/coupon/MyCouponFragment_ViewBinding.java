/*
 * Connects MyCouponFragment's view fields to the views in its inflated layout. The constructor
 * looks up each view by id and assigns it to the fragment. unbind nulls those fields and drops the
 * fragment reference.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyCouponFragment_ViewBinding implements Unbinder {
    private MyCouponFragment fragment;

    @UiThread
    public MyCouponFragment_ViewBinding(MyCouponFragment fragment, View view) {
        this.fragment = fragment;
        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view has a different type. A layout mismatch therefore fails at binding time instead of
        // later.
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        fragment.appTitleBar = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'appTitleBar'", AppTitleBar.class);
        fragment.tv_coupon_epty = Utils.findRequiredViewAsType(view, R.id.tv_coupon_epty, "field 'tv_coupon_epty'", TextView.class);
        fragment.tv_clear = Utils.findRequiredViewAsType(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponFragment fragment = this.fragment;
        // A binding can be released only once. A second unbind call throws IllegalStateException.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.recyclerView = null;
            fragment.refreshLayout = null;
            fragment.appTitleBar = null;
            fragment.tv_coupon_epty = null;
            fragment.tv_clear = null;
        }
    }
}
