/*
 * Butter Knife binding for HomeFragment. The constructor assigns seventeen view fields and
 * attaches click listeners to fifteen views. Every listener calls the same
 * target.onViewClicked(View), so that method must tell the views apart by id. Each clicked view is
 * also kept in a private field here, because seven of them have no fragment field. That lets
 * unbind remove every listener before clearing all references. unbind may run only once per
 * binding.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.DividerLine;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.IndicatorDotView;
import com.garretro.hm.hmyouzhu.widget.ObservableScrollView;
import com.garretro.hm.hmyouzhu.widget.marqueelayout.MarqueeLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there, which is how a second unbind is detected.
     */
    private HomeFragment target;
    /**
     * These fields hold the clickable views independently of the fragment's fields. They exist
     * only so unbind can detach each listener, including on views the fragment never stores.
     */
    private View viewTvCity;
    private View viewSearchBar;
    private View viewLoadMore;
    private View viewRushFucai;
    private View viewSuspendedCeiling;
    private View viewBathroom;
    private View viewShower;
    private View viewRushBuy;
    private View viewScanCode;
    private View viewIssuedJz;
    private View viewIssuedFc;
    private View viewIssuedZc;
    private View viewIssuedRz;
    private View viewWorkJj;
    private View viewInterior;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Plain display fields use findRequiredViewAsType, which throws if the id is missing or
        // the type differs. The quoted text names the field in that error.
        target.vpIndexLoop = Utils.findRequiredViewAsType(source, R.id.vp_index_loop, "field 'vpIndexLoop'", CarouselViewPager.class);
        target.llDotGroup = Utils.findRequiredViewAsType(source, R.id.ll_dot_group, "field 'llDotGroup'", IndicatorDotView.class);
        target.rvMarqueeNotice = Utils.findRequiredViewAsType(source, R.id.rv_marquee_notice, "field 'rvMarqueeNotice'", MarqueeLayout.class);
        // Reused as a holder for each clickable view in turn before it is copied into its private
        // field.
        View view;
        // A view that is both a field and a click target is found once as a plain View and then
        // cast. The untyped reference is kept for the listener, and the cast result goes to the
        // fragment field.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        // Butter Knife's debouncing listener ignores further clicks until a posted reset runs on
        // the main thread. So two quick taps, even on different views here, reach onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through, so the fragment can switch on its id.
                target.onViewClicked(v);
            }
        });
        target.dlHeader = Utils.findRequiredViewAsType(source, R.id.dl_header, "field 'dlHeader'", DividerLine.class);
        target.llHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'llHomeTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search_bar, "field 'll_search_bar' and method 'onViewClicked'");
        target.ll_search_bar = Utils.castView(view, R.id.ll_search_bar, "field 'll_search_bar'", LinearLayout.class);
        viewSearchBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", ObservableScrollView.class);
        target.rvBrandShop = Utils.findRequiredViewAsType(source, R.id.rv_brand_shop, "field 'rvBrandShop'", RecyclerView.class);
        // tv_gengduo is only a display field with no listener, unlike tvLoadMore just below.
        target.tv_gengduo = Utils.findRequiredViewAsType(source, R.id.tv_gengduo, "field 'tv_gengduo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore' and method 'onViewClicked'");
        target.tvLoadMore = Utils.castView(view, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
        viewLoadMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rush_fucai, "field 'iv_rush_fucai' and method 'onViewClicked'");
        target.iv_rush_fucai = Utils.castView(view, R.id.iv_rush_fucai, "field 'iv_rush_fucai'", RoundedImageView.class);
        viewRushFucai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_suspended_ceiling, "field 'iv_suspended_ceiling' and method 'onViewClicked'");
        target.iv_suspended_ceiling = Utils.castView(view, R.id.iv_suspended_ceiling, "field 'iv_suspended_ceiling'", RoundedImageView.class);
        viewSuspendedCeiling = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bathroom, "field 'iv_bathroom' and method 'onViewClicked'");
        target.iv_bathroom = Utils.castView(view, R.id.iv_bathroom, "field 'iv_bathroom'", RoundedImageView.class);
        viewBathroom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shower, "field 'iv_shower' and method 'onViewClicked'");
        target.iv_shower = Utils.castView(view, R.id.iv_shower, "field 'iv_shower'", RoundedImageView.class);
        viewShower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rush_buy, "field 'iv_rush_buy' and method 'onViewClicked'");
        target.iv_rush_buy = Utils.castView(view, R.id.iv_rush_buy, "field 'iv_rush_buy'", RoundedImageView.class);
        viewRushBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rvHome has no click binding. Item clicks are not wired in this class.
        target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
        // From here on, the views are click targets only: no fragment field is assigned, and the
        // error text names just the method.
        view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
        viewScanCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issued_jz, "method 'onViewClicked'");
        viewIssuedJz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issued_fc, "method 'onViewClicked'");
        viewIssuedFc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issued_zc, "method 'onViewClicked'");
        viewIssuedZc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issued_rz, "method 'onViewClicked'");
        viewIssuedRz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_jj, "method 'onViewClicked'");
        viewWorkJj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_interior is the last of the fifteen views whose listener must be removed in unbind.
        view = Utils.findRequiredView(source, R.id.rl_interior, "method 'onViewClicked'");
        viewInterior = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so a failure partway through still marks this binding
        // as used.
        this.target = null;

        // Nulls all seventeen fragment fields assigned in the constructor, so the fragment no
        // longer refers to the old view hierarchy.
        target.vpIndexLoop = null;
        target.llDotGroup = null;
        target.rvMarqueeNotice = null;
        target.tvCity = null;
        target.dlHeader = null;
        target.llHomeTop = null;
        target.ll_search_bar = null;
        target.svHome = null;
        target.rvBrandShop = null;
        target.tv_gengduo = null;
        target.tvLoadMore = null;
        target.iv_rush_fucai = null;
        target.iv_suspended_ceiling = null;
        target.iv_bathroom = null;
        target.iv_shower = null;
        target.iv_rush_buy = null;
        target.rvHome = null;

        // Each listener captures the fragment, so it is removed before the view reference is
        // dropped. This needs the constructor to have set all fifteen fields, or
        // setOnClickListener would hit null.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewSearchBar.setOnClickListener(null);
        viewSearchBar = null;
        viewLoadMore.setOnClickListener(null);
        viewLoadMore = null;
        viewRushFucai.setOnClickListener(null);
        viewRushFucai = null;
        viewSuspendedCeiling.setOnClickListener(null);
        viewSuspendedCeiling = null;
        viewBathroom.setOnClickListener(null);
        viewBathroom = null;
        viewShower.setOnClickListener(null);
        viewShower = null;
        viewRushBuy.setOnClickListener(null);
        viewRushBuy = null;
        viewScanCode.setOnClickListener(null);
        viewScanCode = null;
        viewIssuedJz.setOnClickListener(null);
        viewIssuedJz = null;
        viewIssuedFc.setOnClickListener(null);
        viewIssuedFc = null;
        viewIssuedZc.setOnClickListener(null);
        viewIssuedZc = null;
        viewIssuedRz.setOnClickListener(null);
        viewIssuedRz = null;
        viewWorkJj.setOnClickListener(null);
        viewWorkJj = null;
        // The last listener removal, matching the last one attached in the constructor.
        viewInterior.setOnClickListener(null);
        viewInterior = null;
    }
}
