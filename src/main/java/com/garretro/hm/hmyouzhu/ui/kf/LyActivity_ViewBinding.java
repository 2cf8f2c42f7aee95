/*
 * Binds LyActivity's title bar, text field and photo grid to their views by id, and routes
 * submit-button clicks to onViewClicked. unbind clears those same fields and the listener, and
 * only one unbind per binding succeeds.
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

public class LyActivity_ViewBinding implements Unbinder {
  private LyActivity target;

  private View submitView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here. The debouncing
   * listener ignores rapid repeated taps on submit.
   */
  @UiThread
  public LyActivity_ViewBinding(final LyActivity lyActivity, View view) {
    this.target = lyActivity;
    lyActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    lyActivity.etFeedbackContent = Utils.findRequiredViewAsType(view, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    lyActivity.rvSelectPhoto = Utils.findRequiredViewAsType(view, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    View click = Utils.findRequiredView(view, R.id.btn_submit, "method 'onViewClicked'");
    this.submitView = click;
    click.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        lyActivity.onViewClicked();
      }
    });
  }

  /**
   * A second call finds target already null and throws. Otherwise the activity's bound fields are
   * nulled and the button's listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    LyActivity lyActivity = this.target;
    if (lyActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      lyActivity.titleBar = null;
      lyActivity.etFeedbackContent = null;
      lyActivity.rvSelectPhoto = null;
      this.submitView.setOnClickListener(null);
      this.submitView = null;
    }
  }
}
