/*
 * Binds the final payment screen's views to fields of an OrderFinalPayMentFragment and sends
 * clicks on the submit button and the coupon selector to the fragment's onViewClicked. The
 * constructor looks up every view from one root and installs debounced listeners while keeping
 * references to the two clickable views. unbind nulls the fragment's fields, removes both
 * listeners and clears the target, and a second call throws.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.WrapHeightRecyclerView;

public class OrderFinalPayMentFragment_ViewBinding implements Unbinder {
    private OrderFinalPayMentFragment target;

    /**
     * Held only so unbind can remove the listeners; both views are also stored in fragment fields.
     */
    private View submitView;
    private View selectCouponView;

    /**
     * Runs on the UI thread; any missing id or wrong view class throws and stops binding partway,
     * with earlier fields already assigned.
     */
    @UiThread
    public OrderFinalPayMentFragment_ViewBinding(final OrderFinalPayMentFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WrapHeightRecyclerView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
        target.item_content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'item_content'", LinearLayout.class);
        target.price_total = Utils.findRequiredViewAsType(source, R.id.price_total, "field 'price_total'", TextView.class);
        // The view with id other_money fills the field named ll_other_pay and is typed as a
        // TextView, so a search by either name finds only one side.
        target.ll_other_pay = Utils.findRequiredViewAsType(source, R.id.other_money, "field 'll_other_pay'", TextView.class);
        target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.next_total = Utils.findRequiredViewAsType(source, R.id.next_total, "field 'next_total'", TextView.class);
        target.account_paid = Utils.findRequiredViewAsType(source, R.id.account_paid, "field 'account_paid'", TextView.class);
        target.tv_orderPoint = Utils.findRequiredViewAsType(source, R.id.tv_orderPoint, "field 'tv_orderPoint'", TextView.class);
        // Looked up once and reused for the typed field, the listener and the stored reference.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitView = view;
        // Debounced: a second tap before the main thread runs the posted re-enable is dropped,
        // which keeps a quick double press from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views share this handler, which must branch on v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_coupon, "field 'll_select_coupon' and method 'onViewClicked'");
        target.ll_select_coupon = Utils.castView(view, R.id.ll_select_coupon, "field 'll_select_coupon'", LinearLayout.class);
        selectCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display fields after the clickable views need no unbind bookkeeping beyond being nulled.
        target.tv_select_coupon = Utils.findRequiredViewAsType(source, R.id.tv_select_coupon, "field 'tv_select_coupon'", TextView.class);
        target.tv_dingjing = Utils.findRequiredViewAsType(source, R.id.tv_dingjing, "field 'tv_dingjing'", TextView.class);
        target.discount_wekuan = Utils.findRequiredViewAsType(source, R.id.discount_wekuan, "field 'discount_wekuan'", TextView.class);
    }

    /**
     * Nulls this.target first, so calling unbind again throws instead of acting on a fragment that
     * was already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderFinalPayMentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the old views be released while the fragment instance lives
        // on.
        target.recyclerView = null;
        target.ll_content = null;
        target.titleBar = null;
        target.userName = null;
        target.tv_user_phone = null;
        target.tv_user_address = null;
        target.item_content = null;
        target.price_total = null;
        target.ll_other_pay = null;
        target.freight = null;
        target.discount = null;
        target.next_total = null;
        target.account_paid = null;
        target.tv_orderPoint = null;
        target.btn_submit = null;
        target.ll_select_coupon = null;
        target.tv_select_coupon = null;
        target.tv_dingjing = null;
        target.discount_wekuan = null;

        // Removing the listeners drops their capture of the fragment, and nulling the fields lets
        // the views themselves be released.
        submitView.setOnClickListener(null);
        submitView = null;
        selectCouponView.setOnClickListener(null);
        selectCouponView = null;
    }
}
