/*
 * Binds RechargeFragment's fields to its layout views. The constructor finds each required view by
 * id and casts it to the field's type. For the two pay options and the submit button it installs
 * debouncing click listeners that all forward to onViewClicked. unbind reverses all of this
 * exactly once.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class RechargeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound, and unbind uses null to detect a second call.
     */
    private RechargeFragment target;

    /**
     * The three clicked views are kept so unbind can detach their listeners.
     */
    private View alipayClickView;

    private View wechatClickView;

    private View submitClickView;

    @UiThread
    public RechargeFragment_ViewBinding(final RechargeFragment fragment, View source) {
        this.target = fragment;

        fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        fragment.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
        // findRequiredView fails when the id is absent. The description text names the field and
        // method so the error message points at what needed the view.
        View view = Utils.findRequiredView(source, R.id.ll_pay_alipay, "field 'llPayAlipay' and method 'onViewClicked'");
        fragment.llPayAlipay = Utils.castView(view, R.id.ll_pay_alipay, "field 'llPayAlipay'", LinearLayout.class);
        this.alipayClickView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap on submit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param1View) {
                fragment.onViewClicked(param1View);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_wechat, "field 'llPayWechat' and method 'onViewClicked'");
        fragment.llPayWechat = Utils.castView(view, R.id.ll_pay_wechat, "field 'llPayWechat'", LinearLayout.class);
        this.wechatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param1View) {
                fragment.onViewClicked(param1View);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_recharge, "field 'btnSubmitRecharge' and method 'onViewClicked'");
        fragment.btnSubmitRecharge = Utils.castView(view, R.id.btn_submit_recharge, "field 'btnSubmitRecharge'", Button.class);
        this.submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param1View) {
                fragment.onViewClicked(param1View);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls target first so any later call falls through to the exception. It then clears the
        // fragment's fields and detaches the listeners, so the views no longer hold the fragment.
        RechargeFragment fragment = this.target;
        if (fragment != null) {
            this.target = null;
            fragment.titleBar = null;
            fragment.etRechargeMoney = null;
            fragment.llPayAlipay = null;
            fragment.llPayWechat = null;
            fragment.btnSubmitRecharge = null;
            this.alipayClickView.setOnClickListener(null);
            this.alipayClickView = null;
            this.wechatClickView.setOnClickListener(null);
            this.wechatClickView = null;
            this.submitClickView.setOnClickListener(null);
            this.submitClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
