/*
 * Butter Knife binding for RefundDetailFragment. The constructor looks up thirteen required views
 * in the inflated layout and stores each in the matching fragment field. unbind clears those same
 * fields. No listeners are attached here; the revoke row's click handler is set by the fragment
 * itself in initViews.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class RefundDetailFragment_ViewBinding implements Unbinder {
    private RefundDetailFragment target;

    /**
     * findRequiredViewAsType throws an IllegalStateException naming the field if an ID is missing
     * from the layout or its view has another type, so a layout change fails here rather than
     * later in initViews.
     */
    @UiThread
    public RefundDetailFragment_ViewBinding(RefundDetailFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvRefundPath = Utils.findRequiredViewAsType(source, R.id.tv_refund_path, "field 'tvRefundPath'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.ll_repeal = Utils.findRequiredViewAsType(source, R.id.ll_repeal, "field 'll_repeal'", LinearLayout.class);
    }

    /**
     * Fails on a second call because target is nulled first. Every field assigned in the
     * constructor is set back to null, so the fragment drops its references to the destroyed view
     * hierarchy.
     */
    @CallSuper
    @Override
    public void unbind() {
        RefundDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvOrderStatus = null;
        target.tvRefundTime = null;
        target.rvOrderGoods = null;
        target.tvTotalMoney = null;
        target.tvReturnMoney = null;
        target.tvRefundReason = null;
        target.tvRefundMoney = null;
        target.tvApplyTime = null;
        target.tvOrderNumber = null;
        target.tvRefundPath = null;
        target.tvOrderCode = null;
        target.ll_repeal = null;
    }
}
