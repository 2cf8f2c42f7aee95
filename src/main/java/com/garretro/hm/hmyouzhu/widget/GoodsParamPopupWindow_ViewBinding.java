/*
 * Connects a GoodsParamPopupWindow to views found under a source view. The close icon, title text
 * and detail list are looked up by id and written into the target's fields. The close icon also
 * gets a debounced click listener that calls the target's onViewClicked. unbind undoes this only
 * once: it clears the fields and the listener, and a second call throws IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class GoodsParamPopupWindow_ViewBinding implements Unbinder {
  private GoodsParamPopupWindow target;

  private View closeView;

  @UiThread
  public GoodsParamPopupWindow_ViewBinding(final GoodsParamPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_goods_param_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_goods_param_close, "field 'mIvClose'", ImageView.class);
    // Kept so unbind can still detach the click listener after the target's field has been nulled.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_param, "field 'mTvTitle'", TextView.class);
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_params_detail, "field 'mRvDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsParamPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mRvDetail = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
