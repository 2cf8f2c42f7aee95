/*
 * ButterKnife binding for LyFragment. The constructor looks up the title bar, input field and
 * photo grid in the inflated view and wires the submit button to onViewClicked. unbind clears
 * those references and the listener, and may run only once.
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

public class LyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private LyFragment target;

    /**
     * Kept so unbind can detach the click listener from the submit button.
     */
    private View submitView;

    @UiThread
    public LyFragment_ViewBinding(final LyFragment lyFragment, View view) {
        this.target = lyFragment;
        // Each findRequiredViewAsType call throws if the id is missing from the layout or the view
        // has a different type.
        lyFragment.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        lyFragment.etFeedbackContent = Utils.findRequiredViewAsType(view, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
        lyFragment.rvSelectPhoto = Utils.findRequiredViewAsType(view, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
        View submitButton = Utils.findRequiredView(view, R.id.btn_submit, "method 'onViewClicked'");
        submitView = submitButton;
        // The debouncing listener drops rapid repeat clicks, so one tap sends one submit request.
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lyFragment.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LyFragment lyFragment = target;
        // The first call clears the fields and the listener. Any later call finds target null and
        // throws.
        if (lyFragment != null) {
            target = null;
            lyFragment.titleBar = null;
            lyFragment.etFeedbackContent = null;
            lyFragment.rvSelectPhoto = null;

            submitView.setOnClickListener(null);
            submitView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
