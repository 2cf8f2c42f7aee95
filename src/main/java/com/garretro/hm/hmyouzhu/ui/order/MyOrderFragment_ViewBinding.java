/*
 * ButterKnife-style view binding for MyOrderFragment. The constructor looks up the title bar, tab
 * layout, view pager and tab frame in the given view and writes them into the fragment's fields.
 * unbind sets the same fields back to null. The binding keeps the fragment reference so that
 * unbind can reach it later.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
    private MyOrderFragment fragment;

    @UiThread
    public MyOrderFragment_ViewBinding(MyOrderFragment fragment, View view) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted field name is used in that error message.
        fragment.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        fragment.tabMyOrder = Utils.findRequiredViewAsType(view, R.id.tab_my_order, "field 'tabMyOrder'", TabLayout.class);
        fragment.vpMyOrder = Utils.findRequiredViewAsType(view, R.id.vp_my_order, "field 'vpMyOrder'", ViewPager.class);
        fragment.flOrderTab = Utils.findRequiredViewAsType(view, R.id.fl_order_tab, "field 'flOrderTab'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyOrderFragment target = fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind call hits the check above
        // and throws instead of running twice.
        fragment = null;
        target.titleBar = null;
        target.tabMyOrder = null;
        target.vpMyOrder = null;
        target.flOrderTab = null;
    }
}
