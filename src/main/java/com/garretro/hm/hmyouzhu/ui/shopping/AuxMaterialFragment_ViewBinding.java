/*
 * Connects AuxMaterialFragment's five annotated view fields to views in an inflated layout and
 * clears them again. The constructor looks up each id under source and assigns it into the
 * fragment. unbind nulls the same fields and can run only once for each binding object.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;

public class AuxMaterialFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which marks this binding as used up.
     */
    private AuxMaterialFragment target;

    @UiThread
    public AuxMaterialFragment_ViewBinding(AuxMaterialFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent under source or the
        // view has a different type.
        target.vpMaterialLoop = Utils.findRequiredViewAsType(source, R.id.vp_material_loop, "field 'vpMaterialLoop'", CarouselViewPager.class);
        target.tabAuxiliaryMaterial = Utils.findRequiredViewAsType(source, R.id.tab_auxiliary_material, "field 'tabAuxiliaryMaterial'", TabLayout.class);
        target.vpAuxiliaryMaterial = Utils.findRequiredViewAsType(source, R.id.vp_auxiliary_material, "field 'vpAuxiliaryMaterial'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuxMaterialFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what lets the fragment's null checks detect that no view is bound.
        target.vpMaterialLoop = null;
        target.tabAuxiliaryMaterial = null;
        target.vpAuxiliaryMaterial = null;
        target.appBarLayout = null;
        target.prLayout = null;
    }
}
