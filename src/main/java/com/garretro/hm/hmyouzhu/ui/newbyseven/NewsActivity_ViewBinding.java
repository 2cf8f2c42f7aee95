/*
 * Fills NewsActivity's title bar, TabLayout and ViewPager fields from the source view when
 * constructed on the UI thread, and clears them in unbind.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

/**
 * 说明: news绑定视图
 */
public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;
    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;
        this.target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        this.target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        this.target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind throw IllegalStateException instead of
        // nulling the fields again.
        NewsActivity target = this.target;
        if (target ==null)throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBar =null;
        target.tabLayout =null;
        target.viewPager =null;
    }
}
