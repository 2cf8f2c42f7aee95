/*
 * Connects CustomPayFragment's annotated fields and its click handler to the inflated view. The
 * constructor looks up each required view by id and casts it into the fragment's field. For the
 * add row and the submit button it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps both views so unbind can detach those listeners later. unbind clears
 * the fragment's fields and listeners and may run only once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class CustomPayFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that the bindings were already cleared.
     */
    private CustomPayFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View llWorkAddView;
    private View btnSubmitView;
    @UiThread
    public CustomPayFragment_ViewBinding(CustomPayFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.rvWorkPay = Utils.findRequiredViewAsType(source, R.id.rv_work_pay, "field 'rvWorkPay'", RecyclerView.class);
        // If the view is missing, the error text names both the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.ll_work_add, "field 'llWorkAdd' and method 'onViewClicked'");
        target.llWorkAdd = Utils.castView(view, R.id.ll_work_add, "field 'llWorkAdd'", LinearLayout.class);
        llWorkAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both views route to the same onViewClicked, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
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
        CustomPayFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fragment's fields stops it from holding widgets of a destroyed view.
        target.titleBar = null;
        target.rvWorkPay = null;
        target.llWorkAdd = null;
        target.btnSubmit = null;

        llWorkAddView.setOnClickListener(null);
        llWorkAddView = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
