/*
 * Generated ButterKnife binding that ButterKnife.bind in createDialog finds by the dialog's class
 * name. The constructor looks up each required view by id, assigns it to the dialog's field and
 * routes the submit, address and close clicks to onViewClicked. unbind reverses all of this once.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class ShoppingCarAddDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ShoppingCarAddDialog target;

    /**
     * The three clickable views are held so unbind can remove their listeners even after the
     * dialog fields are cleared.
     */
    private View viewSubmit;
    private View viewSelectAddress;
    private View viewClose;

    @UiThread
    public ShoppingCarAddDialog_ViewBinding(ShoppingCarAddDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing from the layout or the view has a different type.
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
        target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        target.tvInstallArea = Utils.findRequiredViewAsType(source, R.id.tv_install_area, "field 'tvInstallArea'", TextView.class);
        target.rvInstallArea = Utils.findRequiredViewAsType(source, R.id.rv_install_area, "field 'rvInstallArea'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.flGoodsSpec = Utils.findRequiredViewAsType(source, R.id.fl_goods_spec, "field 'flGoodsSpec'", AutoFlowLayout.class);
        target.flSpecBelow = Utils.findRequiredViewAsType(source, R.id.fl_spec_below, "field 'flSpecBelow'", AutoFlowLayout.class);
        target.tvSpecFirst = Utils.findRequiredViewAsType(source, R.id.tv_spec_first, "field 'tvSpecFirst'", TextView.class);
        target.tvSpecSecond = Utils.findRequiredViewAsType(source, R.id.tv_spec_second, "field 'tvSpecSecond'", TextView.class);
        target.llGoodsSpec = Utils.findRequiredViewAsType(source, R.id.ll_goods_spec, "field 'llGoodsSpec'", LinearLayout.class);
        // Looked up once as a plain View so the same instance serves both the cast field and the
        // click listener; the description names both uses for error messages.
        viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(viewSubmit, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap submits once.
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSelectAddress = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(viewSelectAddress, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        viewSelectAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFrontMoney = Utils.findRequiredViewAsType(source, R.id.tv_front_money, "field 'tvFrontMoney'", TextView.class);
        target.tvWorkerMoney = Utils.findRequiredViewAsType(source, R.id.tv_worker_money, "field 'tvWorkerMoney'", TextView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        // The close icon has no field; it is looked up only to attach the click handler.
        viewClose = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onViewClicked'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws. Clearing the fields drops the dialog's references to views, and
     * removing the listeners drops the views' references back to the dialog.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShoppingCarAddDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rvGoodsList = null;
        target.tvSelectAddress = null;
        target.tvInstallArea = null;
        target.rvInstallArea = null;
        target.tvTotalMoney = null;
        target.flGoodsSpec = null;
        target.flSpecBelow = null;
        target.tvSpecFirst = null;
        target.tvSpecSecond = null;
        target.llGoodsSpec = null;
        target.btnSubmit = null;
        target.llSelectAddress = null;
        target.tvFrontMoney = null;
        target.tvWorkerMoney = null;
        target.tv_group_name = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewSelectAddress.setOnClickListener(null);
        viewSelectAddress = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
