/*
 * Binds the views of OrderPayFragment's layout to that fragment's fields and sends clicks from
 * eleven views to its one onViewClicked handler, then undoes it all in unbind. The constructor
 * finds each view by id in source, casts it to the declared widget type and assigns it to the
 * fragment. Each clickable view is also kept in this binding's own fields so that unbind can later
 * remove its listener. Every listener passes the clicked view through, so the fragment must tell
 * the views apart by id. unbind may run only once.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null and uses that null as its already-unbound
     * marker.
     */
    private OrderPayFragment target;
    /**
     * These eleven references exist only so unbind can remove each click listener. tv_pay_all and
     * tv_pay_wy have no fragment field, so this is the only reference to them.
     */
    private View viewSubmitPay;
    private View viewNewPay;
    private View viewSubmitWuyong;
    private View viewPaySelec;
    private View viewPayWallet;
    private View viewPayAlipay;
    private View viewPayWechat;
    private View viewPayFriendZfb;
    private View viewPayFriendWx;
    private View viewPayAll;
    private View viewPayWy;

    /**
     * The source view must contain every id used below. The Utils lookups throw when one is
     * missing, and the quoted description names the field or method in that error.
     */
    @UiThread
    public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
        // The view is found as a plain View first and cast afterwards, because the same uncast
        // reference is also stored and given a listener.
        View view = Utils.findRequiredView(source, R.id.btn_submit_pay, "field 'btnSubmitPay' and method 'onViewClicked'");
        target.btnSubmitPay = Utils.castView(view, R.id.btn_submit_pay, "field 'btnSubmitPay'", TextView.class);
        this.viewSubmitPay = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still being handled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_pay_selec = Utils.findRequiredViewAsType(source, R.id.iv_pay_selec, "field 'iv_pay_selec'", ImageView.class);
        target.ll_pay_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_pay_wallet, "field 'llPayWallet' and method 'onViewClicked'");
        target.llPayWallet = Utils.castView(view2, R.id.ll_pay_wallet, "field 'llPayWallet'", LinearLayout.class);
        this.viewPayWallet = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_pay_alipay, "field 'llPayAlipay' and method 'onViewClicked'");
        target.llPayAlipay = Utils.castView(view3, R.id.ll_pay_alipay, "field 'llPayAlipay'", LinearLayout.class);
        this.viewPayAlipay = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_pay_wechat, "field 'llPayWechat' and method 'onViewClicked'");
        target.llPayWechat = Utils.castView(view4, R.id.ll_pay_wechat, "field 'llPayWechat'", LinearLayout.class);
        this.viewPayWechat = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The _wx id fills llPayFriend and the _zfb id fills llPayFriendzgb. The cached references
        // follow the ids, not the field names.
        View view5 = Utils.findRequiredView(source, R.id.ll_pay_friend_pay_wx, "field 'llPayFriend' and method 'onViewClicked'");
        target.llPayFriend = Utils.castView(view5, R.id.ll_pay_friend_pay_wx, "field 'llPayFriend'", LinearLayout.class);
        this.viewPayFriendWx = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_pay_friend_pay_zfb, "field 'llPayFriendzgb' and method 'onViewClicked'");
        target.llPayFriendzgb = Utils.castView(view6, R.id.ll_pay_friend_pay_zfb, "field 'llPayFriendzgb'", LinearLayout.class);
        this.viewPayFriendZfb = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is cast to Button, while btnSubmitPay is cast to TextView. If the widget type
        // in the layout changes, castView throws at bind time.
        View view7 = Utils.findRequiredView(source, R.id.btn_submit_wuyong, "field 'btn_submit_wuyong' and method 'onViewClicked'");
        target.btn_submit_wuyong = Utils.castView(view7, R.id.btn_submit_wuyong, "field 'btn_submit_wuyong'", Button.class);
        this.viewSubmitWuyong = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.rl_pay_selec, "field 'rl_pay_selec' and method 'onViewClicked'");
        target.rl_pay_selec = Utils.castView(view8, R.id.rl_pay_selec, "field 'rl_pay_selec'", RelativeLayout.class);
        this.viewPaySelec = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two layouts are bound for field access only and get no click listener.
        target.old_pay_ll = Utils.findRequiredViewAsType(source, R.id.old_pay_ll, "field 'old_pay_ll'", LinearLayout.class);
        target.new_pay_ll = Utils.findRequiredViewAsType(source, R.id.new_pay_ll, "field 'new_pay_ll'", LinearLayout.class);
        View view9 = Utils.findRequiredView(source, R.id.ll_new_pay, "field 'll_new_pay' and method 'onViewClicked'");
        target.ll_new_pay = Utils.castView(view9, R.id.ll_new_pay, "field 'll_new_pay'", LinearLayout.class);
        this.viewNewPay = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound for its click only; no fragment field receives it.
        View view10 = Utils.findRequiredView(source, R.id.tv_pay_all, "method 'onViewClicked'");
        this.viewPayAll = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.tv_pay_wy, "method 'onViewClicked'");
        this.viewPayWy = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clearing target first means a second call falls through to the exception. The fragment's
     * sixteen view fields are then nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderPayFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.titleBar = null;
            target.tvPayMoney = null;
            target.tvPayState = null;
            target.btnSubmitPay = null;
            target.iv_pay_selec = null;
            target.ll_pay_way = null;
            target.llPayWallet = null;
            target.llPayAlipay = null;
            target.llPayWechat = null;
            target.llPayFriend = null;
            target.llPayFriendzgb = null;
            target.btn_submit_wuyong = null;
            target.rl_pay_selec = null;
            target.old_pay_ll = null;
            target.new_pay_ll = null;
            target.ll_new_pay = null;
            // Each anonymous listener captures the fragment, so detaching them stops the views
            // from keeping the fragment reachable.
            this.viewSubmitPay.setOnClickListener(null);
            this.viewSubmitPay = null;
            this.viewPayWallet.setOnClickListener(null);
            this.viewPayWallet = null;
            this.viewPayAlipay.setOnClickListener(null);
            this.viewPayAlipay = null;
            this.viewPayWechat.setOnClickListener(null);
            this.viewPayWechat = null;
            this.viewPayFriendWx.setOnClickListener(null);
            this.viewPayFriendWx = null;
            this.viewPayFriendZfb.setOnClickListener(null);
            this.viewPayFriendZfb = null;
            this.viewSubmitWuyong.setOnClickListener(null);
            this.viewSubmitWuyong = null;
            this.viewPaySelec.setOnClickListener(null);
            this.viewPaySelec = null;
            this.viewNewPay.setOnClickListener(null);
            this.viewNewPay = null;
            this.viewPayAll.setOnClickListener(null);
            this.viewPayAll = null;
            this.viewPayWy.setOnClickListener(null);
            this.viewPayWy = null;
            return;
        }
        // Reached only when unbind has already run, or when target was null from the start.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
