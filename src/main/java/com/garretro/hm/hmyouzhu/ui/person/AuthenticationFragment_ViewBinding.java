/*
 * Binds AuthenticationFragment's view fields from the inflated layout and sends clicks on both
 * photo slots, the agreement link and the submit button to target.onClick. A missing required view
 * throws at bind time. The clickable views are kept so that unbind can remove their listeners and
 * clear every field. unbind may run only once.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private AuthenticationFragment target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View ivAuthenZView;
    private View ivAuthenFView;
    private View tvAgreementView;
    private View btnSubmitView;

    @UiThread
    public AuthenticationFragment_ViewBinding(final AuthenticationFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_authen_z, "field 'iv_authen_z' and method 'onClick'");
        target.iv_authen_z = Utils.castView(view, R.id.iv_authen_z, "field 'iv_authen_z'", ImageView.class);
        ivAuthenZView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_authen_f, "field 'iv_authen_f' and method 'onClick'");
        target.iv_authen_f = Utils.castView(view, R.id.iv_authen_f, "field 'iv_authen_f'", ImageView.class);
        ivAuthenFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views have no click handler and are only found and cast.
        target.et_gs_name = Utils.findRequiredViewAsType(source, R.id.et_gs_name, "field 'et_gs_name'", EditText.class);
        target.et_duty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'et_duty'", EditText.class);
        target.rb_ty = Utils.findRequiredViewAsType(source, R.id.rb_ty, "field 'rb_ty'", CheckBox.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppTitleBar.class);
        target.tv_rz_fail = Utils.findRequiredViewAsType(source, R.id.tv_rz_fail, "field 'tv_rz_fail'", TextView.class);
        target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
        target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button has no field; it only gets a listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view references so it holds no views after its view is destroyed.
        target.iv_authen_z = null;
        target.iv_authen_f = null;
        target.et_gs_name = null;
        target.et_duty = null;
        target.rb_ty = null;
        target.appbar = null;
        target.tv_rz_fail = null;
        target.rl_state = null;
        target.tv_state = null;
        target.tv_agreement = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // click callbacks.
        ivAuthenZView.setOnClickListener(null);
        ivAuthenZView = null;
        ivAuthenFView.setOnClickListener(null);
        ivAuthenFView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
