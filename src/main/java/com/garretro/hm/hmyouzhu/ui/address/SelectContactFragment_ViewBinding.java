package com.garretro.hm.hmyouzhu.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

/**
 * Wires SelectContactFragment's title bar, name text, phone field and two clickable views from the
 * inflated layout, and throws if any required view is missing. Both clickable views call the same
 * onViewClicked, which tells them apart by view id. unbind nulls the fields and detaches both
 * listeners. Because the target is nulled, a second unbind throws IllegalStateException.
 */
public class SelectContactFragment_ViewBinding implements Unbinder {
    private SelectContactFragment target;

    private View viewContactAddress;

    private View viewSubmit;

    @UiThread
    public SelectContactFragment_ViewBinding(final SelectContactFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_contact_address, "method 'onViewClicked'");
        viewContactAddress = view;
        // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap from
        // starting the picker or submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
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
        SelectContactFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvUserName = null;
        target.etUserPhone = null;

        // The two views are kept so their listeners, which hold the fragment, can be removed here.
        viewContactAddress.setOnClickListener(null);
        viewContactAddress = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
