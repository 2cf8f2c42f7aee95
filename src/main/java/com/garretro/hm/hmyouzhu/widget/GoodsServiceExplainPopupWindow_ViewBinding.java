/*
 * Connects a GoodsServiceExplainPopupWindow to its close icon and explanation text found under a
 * source view. The views are stored in the target's fields, and debounced close clicks go to
 * onViewClicked. unbind clears the fields and the listener, and throws IllegalStateException if
 * called again.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class GoodsServiceExplainPopupWindow_ViewBinding implements Unbinder {
  private GoodsServiceExplainPopupWindow target;

  private View closeView;

  @UiThread
  public GoodsServiceExplainPopupWindow_ViewBinding(final GoodsServiceExplainPopupWindow target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_explain_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_explain_close, "field 'mIvClose'", ImageView.class);
    // Held so unbind can remove the listener from the close icon.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_service_explain, "field 'mTvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsServiceExplainPopupWindow target = this.target;
    // A null target marks a binding that is already spent, so every call after the first ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvExplain = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
