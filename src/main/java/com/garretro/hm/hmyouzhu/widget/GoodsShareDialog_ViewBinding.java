package com.garretro.hm.hmyouzhu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

/**
 * Wires the four share and cancel views to GoodsShareDialog.onClick; unbind releases them again.
 */
public class GoodsShareDialog_ViewBinding implements Unbinder {
    private GoodsShareDialog target;

    private View view2131231421;
    private View view2131231422;
    private View view2131231423;
    private View view2131231902;

    @UiThread
    public GoodsShareDialog_ViewBinding(GoodsShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, naming onClick as the binding that
        // needs it.
        view = Utils.findRequiredView(source, R.id.ll_share_wx, "method 'onClick'");
        view2131231421 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap shares only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wx_friend, "method 'onClick'");
        view2131231422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
        view2131231902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_zfb, "method 'onClick'");
        view2131231423 = view;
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
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops its reference to the dialog, so nothing here keeps it
        // alive.
        view2131231421.setOnClickListener(null);
        view2131231421 = null;
        view2131231422.setOnClickListener(null);
        view2131231422 = null;
        view2131231902.setOnClickListener(null);
        view2131231902 = null;
        view2131231423.setOnClickListener(null);
        view2131231423 = null;
    }
}
