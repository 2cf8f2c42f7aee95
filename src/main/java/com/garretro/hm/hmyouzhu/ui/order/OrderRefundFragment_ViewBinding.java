/*
 * Wires the refund fragment to its layout: the constructor looks up each required view by id into
 * the fragment's fields and attaches debounced click listeners that forward the submit button and
 * the reason and rule rows to onViewClicked. The three clicked views are kept so unbind can detach
 * their listeners and null every field, and a second unbind throws.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class OrderRefundFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private OrderRefundFragment target;
    /**
     * These three view references exist only so unbind can remove their listeners.
     */
    private View tvSubmitRefundView;
    private View llRefundReasonView;
    private View llRefundRuleView;

    @UiThread
    public OrderRefundFragment_ViewBinding(final OrderRefundFragment fragment, View source) {
        this.target = fragment;

        // A required lookup throws, naming the field, when the id is missing from the inflated
        // layout.
        fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        fragment.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        fragment.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
        fragment.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
        fragment.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        fragment.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        fragment.tvRefundRule = Utils.findRequiredViewAsType(source, R.id.tv_refund_rule, "field 'tvRefundRule'", TextView.class);

        // Submit is both a field and a click target, so one lookup serves both and castView checks
        // its type.
        View viewClicked1 = Utils.findRequiredView(source, R.id.tv_submit_refund, "field 'tv_submit_refund' and method 'onViewClicked'");
        fragment.tv_submit_refund = Utils.castView(viewClicked1, R.id.tv_submit_refund, "field 'tv_submit_refund'", TextView.class);
        this.tvSubmitRefundView = viewClicked1;
        // Butter Knife's debouncing listener drops a second click that arrives before its reset
        // runs, and onViewClicked adds its own throttle per id.
        viewClicked1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        fragment.etRefundRemark = Utils.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'etRefundRemark'", EditText.class);

        // The reason and rule rows have no fields; they are looked up only to attach listeners.
        View viewClicked2 = Utils.findRequiredView(source, R.id.ll_refund_reason, "method 'onViewClicked'");
        this.llRefundReasonView = viewClicked2;
        viewClicked2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        View viewClicked3 = Utils.findRequiredView(source, R.id.ll_refund_rule, "method 'onViewClicked'");
        this.llRefundRuleView = viewClicked3;
        viewClicked3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderRefundFragment fragment = this.target;
        // A null target means unbind already ran.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.titleBar = null;
            fragment.tvGroupName = null;
            fragment.rvOrderGoods = null;
            fragment.rvSelectPhoto = null;
            fragment.tvRefundReason = null;
            fragment.tvRefundMoney = null;
            fragment.tvRefundRule = null;
            fragment.tv_submit_refund = null;
            fragment.etRefundRemark = null;
            // Listeners are cleared before the view references are dropped, so the views no longer
            // reach the fragment through them.
            this.tvSubmitRefundView.setOnClickListener((View.OnClickListener) null);
            this.tvSubmitRefundView = null;
            this.llRefundReasonView.setOnClickListener((View.OnClickListener) null);
            this.llRefundReasonView = null;
            this.llRefundRuleView.setOnClickListener((View.OnClickListener) null);
            this.llRefundRuleView = null;
        }
    }
}
