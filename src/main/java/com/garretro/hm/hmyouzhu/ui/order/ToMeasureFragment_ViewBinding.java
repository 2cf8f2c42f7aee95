/*
 * Connects ToMeasureFragment to its layout. The constructor looks up nine view fields plus the
 * save button. It routes clicks on save, the custom-pay row and submit to the single
 * onViewClicked(View), which receives the clicked view and can tell them apart by it. unbind
 * clears every field and listener and can run only once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.Button;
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

public class ToMeasureFragment_ViewBinding implements Unbinder {
    private ToMeasureFragment target;

    private View viewSubmit;
    private View viewCustomPay;
    private View viewSave;

    @UiThread
    public ToMeasureFragment_ViewBinding(final ToMeasureFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the id to exist and have the given type; otherwise ButterKnife
        // throws with the quoted field description.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
        target.etMeasureRemark = Utils.findRequiredViewAsType(source, R.id.et_measure_remark, "field 'etMeasureRemark'", EditText.class);
        target.rvMeasurePhoto = Utils.findRequiredViewAsType(source, R.id.rv_measure_photo, "field 'rvMeasurePhoto'", RecyclerView.class);
        target.etCameraRemark = Utils.findRequiredViewAsType(source, R.id.et_camera_remark, "field 'etCameraRemark'", EditText.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        // The field tvTotalMoney is bound to the id tv_other_total_money.
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_total_money, "field 'tvTotalMoney'", TextView.class);
        // Save is both a field and a click source. The found view is stored in viewSave for
        // unbinding and cast to Button for btn_save.
        viewSave = view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        // The debouncing listener ignores taps that arrive while an earlier tap is still pending,
        // so rapid repeated taps trigger the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The custom-pay row has no field; its view is kept only so its listener can be detached.
        view = Utils.findRequiredView(source, R.id.rl_custom_pay, "method 'onViewClicked'");
        viewCustomPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Submit is handled like custom pay: click only, with the view kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ToMeasureFragment target = this.target;
        // Throws on a second call, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvOrderGoods = null;
        target.tvOrderTotal = null;
        target.rvSelectPhoto = null;
        target.etMeasureRemark = null;
        target.rvMeasurePhoto = null;
        target.etCameraRemark = null;
        target.tvGroupName = null;
        target.tvTotalMoney = null;
        // btn_save is nulled with the other fields; its listener is removed below through
        // viewSave, which holds the same view.
        target.btn_save = null;

        // Clearing the listeners stops the views from calling back into the fragment after
        // unbinding.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewCustomPay.setOnClickListener(null);
        viewCustomPay = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
