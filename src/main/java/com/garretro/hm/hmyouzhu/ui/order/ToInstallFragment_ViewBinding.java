/*
 * Connects ToInstallFragment to its inflated layout. The constructor finds five views by id, casts
 * each to its field type, and puts a debouncing click listener on the submit button that calls
 * onViewClicked. unbind undoes this and may run only once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class ToInstallFragment_ViewBinding implements Unbinder {
    private ToInstallFragment target;

    private View viewSubmit;

    @UiThread
    public ToInstallFragment_ViewBinding(final ToInstallFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the quoted field if the id is missing or has
        // another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.llInstallArea = Utils.findRequiredViewAsType(source, R.id.ll_install_area, "field 'llInstallArea'", LinearLayout.class);
        target.rvInstallArea = Utils.findRequiredViewAsType(source, R.id.rv_install_area, "field 'rvInstallArea'", RecyclerView.class);

        target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
        target.etCameraRemark = Utils.findRequiredViewAsType(source, R.id.et_camera_remark, "field 'etCameraRemark'", EditText.class);

        // Only the click is bound for this button, so the view is kept in viewSubmit to detach its
        // listener later.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ToInstallFragment target = this.target;
        // A second call throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views; ToInstallFragment calls
        // unbind from onDestroyView.
        target.titleBar = null;
        target.llInstallArea = null;
        target.rvInstallArea = null;
        target.rvSelectPhoto = null;
        target.etCameraRemark = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
