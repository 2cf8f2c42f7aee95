/*
 * Binds the views of a GongZhuangActivity layout into the activity's fields and routes clicks on
 * ten views to its onViewClicked method. The constructor looks each id up in the source view,
 * casts it where a typed field needs one, and keeps every clickable view in a private field.
 * unbind later uses those fields to detach the listeners, and it nulls the activity's view fields.
 * Construction must happen on the UI thread, and unbind may be called only once per binding.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.IndicatorDotView;

/**
 * 说明 GongZhuangActivity 绑定视图
 */
public class GongZhuangActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null marks the binding as already released.
     */
    private GongZhuangActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach them; ivTitleBack and tvCity
     * also back activity fields, the others are bound for clicks only.
     */
    private View  viewIvTitleBack;
    private View  viewTvCity;
    private View  viewLlGZFB;
    private View  viewLlGSRZ;
    private View  viewLlZXM;
    private View  viewLlZSG;
    private View  viewTvWDFB;
    private View  viewFilterLatest;
    private View  viewFilterLowPrice;
    private View  viewSearchBar;

    @UiThread
    public GongZhuangActivity_ViewBinding(GongZhuangActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from the layout, and the quoted description
        // names the field or method in the error, so a layout missing any of these ids fails here
        // instead of leaving a null field.
        target.vpIndexLoop = Utils.findRequiredViewAsType(source, R.id.vp_index_loop, "field 'vpIndexLoop'", CarouselViewPager.class);
        target.llDotGroup = Utils.findRequiredViewAsType(source, R.id.ll_dot_group, "field 'llDotGroup'", IndicatorDotView.class);
        // The back button is both assigned to a field and wired for clicks, so it is looked up
        // once as a plain View and then cast.
        View view = Utils.findRequiredView(source, R.id.ivTitleBack, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.ivTitleBack, "field 'ivTitleBack'", ImageView.class);
        viewIvTitleBack = view;
        // Every listener here calls the same onViewClicked with the clicked view, so the activity
        // must tell the ten views apart by that view, for example by its id. The debouncing base
        // class drops a click that comes too soon after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.goods_list_tv_new = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_new, "field 'goods_list_tv_new'", TextView.class);
        // These two are bound as plain Views with no cast, so their fields accept any View type.
        target.goods_list_v_low = Utils.findRequiredView(source, R.id.goods_list_v_low, "field 'goods_list_v_low'");
        target.goods_list_v_new = Utils.findRequiredView(source, R.id.goods_list_v_new, "field 'goods_list_v_new'");
        target.goods_list_tv_low = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_low, "field 'goods_list_tv_low'", TextView.class);

        // view2 is reused for each remaining clickable view; each value is copied into its own
        // field before the next lookup overwrites it.
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view2, R.id.tvCity, "field 'tvCity'", TextView.class);
        viewTvCity = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on views are bound only for clicks: the description names just the method, and
        // no activity field is set.
        view2 = Utils.findRequiredView(source, R.id.llGZFB, "method 'onViewClicked'");
        viewLlGZFB = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.llGSRZ, "method 'onViewClicked'");
        viewLlGSRZ = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.llZXM, "method 'onViewClicked'");
        viewLlZXM = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.llZSG, "method 'onViewClicked'");
        viewLlZSG = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tvWDFB, "method 'onViewClicked'");
        viewTvWDFB = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.goods_list_ll_filter_lastest, "method 'onViewClicked'");
        viewFilterLatest = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.goods_list_ll_filter_low_price, "method 'onViewClicked'");
        viewFilterLowPrice = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.ll_search_bar, "method 'onViewClicked'");
        viewSearchBar = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }
    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is cleared before any other work, so a second
        // call finds null and throws instead of clearing twice.
        GongZhuangActivity target =this.target;
        if (target ==null)throw  new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the activity's fields drops its references to the views; any later use of them
        // in the activity sees null.
        target.vpIndexLoop = null;
        target.llDotGroup = null;
        target.ivTitleBack = null;
        target.recyclerView = null;
        target.recyclerView1 = null;
        target.appBarLayout = null;
        target.goods_list_tv_new = null;
        target.goods_list_v_low = null;
        target.goods_list_v_new = null;
        target.goods_list_tv_low = null;
        target.tvCity = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity; each field is nulled only after its listener is removed, so this
        // order must stay.
        this.viewIvTitleBack.setOnClickListener(null);
        this.viewIvTitleBack = null;
        this.viewTvCity.setOnClickListener(null);
        this.viewTvCity = null;
        this.viewLlGZFB.setOnClickListener(null);
        this.viewLlGZFB = null;
        this.viewLlGSRZ.setOnClickListener(null);
        this.viewLlGSRZ = null;
        this.viewLlZXM.setOnClickListener(null);
        this.viewLlZXM = null;
        this.viewLlZSG.setOnClickListener(null);
        this.viewLlZSG = null;
        this.viewTvWDFB.setOnClickListener(null);
        this.viewTvWDFB = null;
        this.viewFilterLatest.setOnClickListener(null);
        this.viewFilterLatest = null;
        this.viewFilterLowPrice.setOnClickListener(null);
        this.viewFilterLowPrice = null;
        this.viewSearchBar.setOnClickListener(null);
        this.viewSearchBar = null;

    }
}
