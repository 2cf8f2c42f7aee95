/*
 * Binds the share dialog's four clickable views to its onClick handler with Butterknife's runtime
 * helpers. It keeps each view so unbind can detach that view's listener.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

/**
 * One instance per bound dialog. The constructor wires the listeners, and unbind may be called
 * only once.
 */
public class GoodsShareDialog_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to tell whether the bindings are
     * already cleared.
     */
    private GoodsShareDialog target;

    /**
     * Kept only so unbind can clear the listener; it is not exposed to the dialog.
     */
    private View llShareWxView;
    private View llShareWxFriendView;
    private View llShareZfbView;
    private View tvDialogCancelView;

    @UiThread
    public GoodsShareDialog_ViewBinding(GoodsShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, using the description string
        // in its message.
        view = Utils.findRequiredView(source, R.id.ll_share_wx, "method 'onClick'");
        llShareWxView = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so a double tap does not share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every one of the four views forwards to the same onClick, which branches on the
                // view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wx_friend, "method 'onClick'");
        llShareWxFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
        tvDialogCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_zfb, "method 'onClick'");
        llShareZfbView = view;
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
        // A second call throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener releases the anonymous classes that hold target, and nulling the
        // fields releases the views.
        llShareWxView.setOnClickListener(null);
        llShareWxView = null;
        llShareWxFriendView.setOnClickListener(null);
        llShareWxFriendView = null;
        tvDialogCancelView.setOnClickListener(null);
        tvDialogCancelView = null;
        llShareZfbView.setOnClickListener(null);
        llShareZfbView = null;
    }
}
