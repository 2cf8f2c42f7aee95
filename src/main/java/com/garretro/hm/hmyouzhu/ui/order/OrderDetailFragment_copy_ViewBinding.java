/*
 * Binds the order detail screen's views to fields of an OrderDetailFragment_copy and routes clicks
 * on nine of those views to the fragment's single onViewClicked handler. The constructor does all
 * lookups against one root view, fills the fragment's fields and installs debounced click
 * listeners, keeping its own references to the clickable views. unbind reverses this: it nulls the
 * fragment's fields, detaches every listener and forgets the fragment, so it can be called only
 * once per binding.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class OrderDetailFragment_copy_ViewBinding implements Unbinder {
    private OrderDetailFragment_copy target;

    /**
     * References to the nine clickable views, kept so unbind can detach their listeners; five are
     * also stored in fragment fields, while the last four exist only here.
     */
    private View cancelMeasureView;
    private View cancelOrderView;
    private View orderInvoiceView;
    private View bodaView;
    private View daohangView;
    private View customerServiceView;
    private View boda1View;
    private View repealView;
    private View copyView;

    /**
     * Must run on the UI thread with source as the inflated root; each lookup throws if an id is
     * missing or the view has the wrong class, so a layout lacking any of these ids fails here
     * with the fragment's earlier fields already set.
     */
    @UiThread
    public OrderDetailFragment_copy_ViewBinding(final OrderDetailFragment_copy target, View source) {
        this.target = target;

        // The quoted description is only used to build the exception message when the view is
        // absent or mistyped.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
        target.tvUserIndex = Utils.findRequiredViewAsType(source, R.id.tv_user_index, "field 'tvUserIndex'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tvWorkerMoney = Utils.findRequiredViewAsType(source, R.id.tv_worker_money, "field 'tvWorkerMoney'", TextView.class);
        target.tvDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_money, "field 'tvDeliveryMoney'", TextView.class);
        target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
        target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
        // Found untyped first and then cast, because the same view object is needed both for the
        // typed field and for the listener and its stored reference below.
        View view = Utils.findRequiredView(source, R.id.tv_cancel_measure, "field 'tvCancelMeasure' and method 'onViewClicked'");
        target.tvCancelMeasure = Utils.castView(view, R.id.tv_cancel_measure, "field 'tvCancelMeasure'", TextView.class);
        cancelMeasureView = view;
        // The debouncing listener ignores further clicks until its re-enable, posted to the main
        // thread, has run, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this one method, so the fragment must tell them
                // apart by v.getId(); adding a clickable view means handling its id there too.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_invoice, "field 'tvOrderInvoice' and method 'onViewClicked'");
        target.tvOrderInvoice = Utils.castView(view, R.id.tv_order_invoice, "field 'tvOrderInvoice'", TextView.class);
        orderInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain display views with no listener, so they need no stored reference for unbind.
        target.tvLinkName = Utils.findRequiredViewAsType(source, R.id.tv_link_name, "field 'tvLinkName'", TextView.class);
        target.tvLinkPhone = Utils.findRequiredViewAsType(source, R.id.tv_link_phone, "field 'tvLinkPhone'", TextView.class);
        target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
        target.llOrderLink = Utils.findRequiredViewAsType(source, R.id.ll_order_link, "field 'llOrderLink'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_boda, "field 'iv_boda' and method 'onViewClicked'");
        target.iv_boda = Utils.castView(view, R.id.iv_boda, "field 'iv_boda'", ImageView.class);
        bodaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang' and method 'onViewClicked'");
        target.iv_daohang = Utils.castView(view, R.id.iv_daohang, "field 'iv_daohang'", ImageView.class);
        daohangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_order_cause = Utils.findRequiredViewAsType(source, R.id.tv_order_cause, "field 'tv_order_cause'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        // Bound only for clicks: the description names no field, and the reference held here is
        // the only one the binding keeps.
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_boda1, "method 'onViewClicked'");
        boda1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repeal, "method 'onViewClicked'");
        repealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the click bindings; the nine listener blocks are identical apart from the view
        // and the field that holds it.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears this.target before anything else, so a second call sees null and throws instead of
     * touching views twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailFragment_copy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set in the constructor so the fragment stops holding the old view
        // hierarchy once its view is destroyed; any field added to the constructor needs a
        // matching line here.
        target.titleBar = null;
        target.tvOrderStatus = null;
        target.ivOrderStatus = null;
        target.tvUserIndex = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.rvOrderGoods = null;
        target.tvTotalMoney = null;
        target.tv_freight = null;
        target.tvWorkerMoney = null;
        target.tvDeliveryMoney = null;
        target.tvDiscountMoney = null;
        target.tvActualMoney = null;
        target.tvOrderNumber = null;
        target.tvPayType = null;
        target.tvDealTime = null;
        target.tvCancelMeasure = null;
        target.tvCancelOrder = null;
        target.tvOrderInvoice = null;
        target.tvLinkName = null;
        target.tvLinkPhone = null;
        target.tv_beizhu = null;
        target.llOrderLink = null;
        target.iv_boda = null;
        target.iv_daohang = null;
        target.tv_order_time = null;
        target.tv_order_cause = null;
        target.tv_order_money = null;
        target.tv_create_time = null;

        // Each listener captures the fragment, so leaving it installed would let the views keep
        // the fragment reachable and deliver clicks to it; these references are always set because
        // the constructor completed.
        cancelMeasureView.setOnClickListener(null);
        cancelMeasureView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        orderInvoiceView.setOnClickListener(null);
        orderInvoiceView = null;
        bodaView.setOnClickListener(null);
        bodaView = null;
        daohangView.setOnClickListener(null);
        daohangView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        boda1View.setOnClickListener(null);
        boda1View = null;
        repealView.setOnClickListener(null);
        repealView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
