/*
 * Butter Knife binding for ReceiveDissentFragment. The constructor finds the three required views,
 * assigns them onto the fragment and wires the submit button to onViewClicked; unbind reverses
 * each step.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class ReceiveDissentFragment_ViewBinding implements Unbinder {
    private ReceiveDissentFragment target;

    private View submitView;

    @UiThread
    public ReceiveDissentFragment_ViewBinding(final ReceiveDissentFragment fragment, View source) {
        target = fragment;

        fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        fragment.etReceiveRemark = Utils.findRequiredViewAsType(source, R.id.et_receive_remark, "field 'etReceiveRemark'", EditText.class);
        fragment.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);

        // The debouncing listener drops a click that comes too soon after another, so a fast
        // double tap does not call onViewClicked twice.
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReceiveDissentFragment target = this.target;
        // Clearing target first makes a second unbind throw; removing the submit listener drops
        // the view's reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etReceiveRemark = null;
        target.rvSelectPhoto = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
