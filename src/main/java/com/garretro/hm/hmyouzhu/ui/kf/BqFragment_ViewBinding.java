/*
 * Connects BqFragment to its inflated layout: it fills the title bar, feedback EditText and photo
 * RecyclerView fields, and routes submit-button clicks to onViewClicked through a debouncing
 * listener. Every lookup is required, so a missing id or a wrong view type fails during
 * construction. unbind clears those fields, detaches the button listener, and can be called only
 * once.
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

public class BqFragment_ViewBinding implements Unbinder {
  private BqFragment target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View viewSubmit;

  @UiThread
  public BqFragment_ViewBinding(final BqFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    BqFragment target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etFeedbackContent = null;
    target.rvSelectPhoto = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
