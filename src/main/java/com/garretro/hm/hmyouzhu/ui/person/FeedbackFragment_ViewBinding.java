/*
 * Binds FeedbackFragment's title bar, both text fields and the photo grid, and sends debounced
 * taps on the submit button to onViewClicked. unbind nulls those fields and removes the button's
 * listener, and a second call throws.
 */
package com.garretro.hm.hmyouzhu.ui.person;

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

public class FeedbackFragment_ViewBinding implements Unbinder {

    private FeedbackFragment target;

    /**
     * Held only so unbind can remove the submit button's listener, because the fragment has no
     * field for that button.
     */
    private View submitView;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View view) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.etFeedbackTitle = Utils.findRequiredViewAsType(view, R.id.et_feedback_title, "field 'etFeedbackTitle'", EditText.class);
        target.etFeedbackContent = Utils.findRequiredViewAsType(view, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
        target.rvSelectPhoto = Utils.findRequiredViewAsType(view, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
        // Reuses the parameter for the submit button, so the root view is no longer reachable
        // after this line. Every other lookup must come before it.
        view = Utils.findRequiredView(view, R.id.btn_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final FeedbackFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.etFeedbackTitle = null;
        target.etFeedbackContent = null;
        target.rvSelectPhoto = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
