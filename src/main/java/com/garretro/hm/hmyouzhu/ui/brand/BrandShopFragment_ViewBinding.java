/*
 * Binds BrandShopFragment's views by id and connects its four clickable views to onViewClicked.
 * The constructor looks up each required view in the inflated layout, casts it to the field's type
 * and assigns it, and keeps the click sources so unbind can detach them. unbind sets the
 * fragment's view fields and these listeners to null, and a second call throws.
 */
package com.garretro.hm.hmyouzhu.ui.brand;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class BrandShopFragment_ViewBinding implements Unbinder {
    private BrandShopFragment fragment;
    private View llSelectClassifyView;
    private View sortDefaultView;
    private View sortPopularityView;
    private View sortDistanceView;

    @UiThread
    public BrandShopFragment_ViewBinding(final BrandShopFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field in that error.
        fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        fragment.rvBrandRecommend = Utils.findRequiredViewAsType(source, R.id.rv_brand_recommend, "field 'rvBrandRecommend'", RecyclerView.class);
        // This id backs both a field and the click handler, so the view is found once, cast, and
        // kept for unbind.
        View viewSource = Utils.findRequiredView(source, R.id.ll_select_classify, "field 'llSelectClassify' and method 'onViewClicked'");
        fragment.llSelectClassify = Utils.castView(viewSource, R.id.ll_select_classify, "field 'llSelectClassify'", LinearLayout.class);
        llSelectClassifyView = viewSource;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap runs
        // onViewClicked once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        fragment.rvBrandShop = Utils.findRequiredViewAsType(source, R.id.rv_brand_shop, "field 'rvBrandShop'", RecyclerView.class);
        fragment.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        fragment.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
        fragment.rvBrandClassify = Utils.findRequiredViewAsType(source, R.id.rv_brand_classify, "field 'rvBrandClassify'", RecyclerView.class);
        fragment.rvSmallClassify = Utils.findRequiredViewAsType(source, R.id.rv_small_classify, "field 'rvSmallClassify'", RecyclerView.class);
        fragment.llBrandClassify = Utils.findRequiredViewAsType(source, R.id.ll_brand_classify, "field 'llBrandClassify'", LinearLayout.class);
        // The sort views have no field; only their listener is set, and each view is kept so the
        // listener can be removed later.
        viewSource = Utils.findRequiredView(source, R.id.tv_sort_default, "method 'onViewClicked'");
        sortDefaultView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.tv_sort_popularity, "method 'onViewClicked'");
        sortPopularityView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.tv_sort_distance, "method 'onViewClicked'");
        sortDistanceView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandShopFragment fragment = this.fragment;
        // fragment doubles as the bound flag: null means unbind already ran. It is cleared before
        // the fields, so a second call fails at once.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;

            // From here on, any fragment code that touches these fields sees null, for example the
            // end callback of the hide animation.
            fragment.titleBar = null;
            fragment.rvBrandRecommend = null;
            fragment.llSelectClassify = null;
            fragment.rvBrandShop = null;
            fragment.appBarLayout = null;
            fragment.prLayout = null;
            fragment.rvBrandClassify = null;
            fragment.rvSmallClassify = null;
            fragment.llBrandClassify = null;

            // Removing the listeners drops their hold on the fragment, since each anonymous
            // listener captured it.
            llSelectClassifyView.setOnClickListener(null);
            llSelectClassifyView = null;

            sortDefaultView.setOnClickListener(null);
            sortDefaultView = null;

            sortPopularityView.setOnClickListener(null);
            sortPopularityView = null;

            sortDistanceView.setOnClickListener(null);
            sortDistanceView = null;

        }
    }
}
