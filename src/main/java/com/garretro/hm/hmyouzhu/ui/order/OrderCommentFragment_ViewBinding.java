/*
 * Connects OrderCommentFragment's bound view fields and its submit click to a given view tree,
 * then tears them down again. The constructor looks up each view by id, failing with the quoted
 * field name if a view is missing or has the wrong type, and wires btn_submit to onViewClicked;
 * unbind reverses all of this once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class OrderCommentFragment_ViewBinding implements Unbinder {
  private OrderCommentFragment target;

  /**
   * Kept so unbind can remove the click listener, which holds the fragment.
   */
  private View submitView;

  @UiThread
  public OrderCommentFragment_ViewBinding(final OrderCommentFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvMeasureComment = Utils.findRequiredViewAsType(source, R.id.rv_measure_comment, "field 'rvMeasureComment'", RecyclerView.class);
    target.tvMeasureComment = Utils.findRequiredViewAsType(source, R.id.tv_measure_comment, "field 'tvMeasureComment'", TextView.class);
    target.rvInstallComment = Utils.findRequiredViewAsType(source, R.id.rv_install_comment, "field 'rvInstallComment'", RecyclerView.class);
    target.tvInstallComment = Utils.findRequiredViewAsType(source, R.id.tv_install_comment, "field 'tvInstallComment'", TextView.class);
    target.rvServiceComment = Utils.findRequiredViewAsType(source, R.id.rv_service_comment, "field 'rvServiceComment'", RecyclerView.class);
    target.tvServiceComment = Utils.findRequiredViewAsType(source, R.id.tv_service_comment, "field 'tvServiceComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which helps keep a double tap from
    // calling onViewClicked twice.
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
    OrderCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.titleBar = null;
    target.rvMeasureComment = null;
    target.tvMeasureComment = null;
    target.rvInstallComment = null;
    target.tvInstallComment = null;
    target.rvServiceComment = null;
    target.tvServiceComment = null;

    // Removing the listener drops the button's hold on the inner class and, through it, on the
    // fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
