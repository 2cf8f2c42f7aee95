/*
 * ButterKnife binding for TsFragment. The constructor finds the title bar, feedback field and
 * photo RecyclerView in source and assigns them to the fragment's fields. It also wires the submit
 * button to onViewClicked through a debouncing listener. unbind reverses these steps, nulling the
 * fields and detaching the listener. Because target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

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

public class TsFragment_ViewBinding implements Unbinder {
    private TsFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View btnSubmitView;

    @UiThread
    public TsFragment_ViewBinding(final TsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is missing or the view has the wrong type.
        // The quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
        target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        // The debouncing listener ignores rapid repeat clicks, so onViewClicked is not run twice
        // for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TsFragment target = this.target;
        // Clearing target before the fields makes this guard catch any repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etFeedbackContent = null;
        target.rvSelectPhoto = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

    }
}
