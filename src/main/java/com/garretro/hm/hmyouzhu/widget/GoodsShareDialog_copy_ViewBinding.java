/*
 * Connects a GoodsShareDialog_copy to its four share-sheet entries found under a source view. The
 * WeChat, WeChat friend, cancel and Alipay views each get a debounced click listener that forwards
 * the clicked view to the target's onClick. No fields of the target are set. unbind detaches all
 * four listeners, and a second call throws IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class GoodsShareDialog_copy_ViewBinding implements Unbinder {
  private GoodsShareDialog_copy target;

  private View shareWxView;

  private View shareWxFriendView;

  private View cancelView;

  private View shareZfbView;

  @UiThread
  public GoodsShareDialog_copy_ViewBinding(final GoodsShareDialog_copy target, View source) {
    this.target = target;

    View view;
    // All four entries pass their own view to the one onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "method 'onClick'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wx_friend, "method 'onClick'");
    shareWxFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_zfb, "method 'onClick'");
    shareZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShareDialog_copy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as spent. Each view reference is dropped only after its
    // listener has been removed.
    this.target = null;

    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareWxFriendView.setOnClickListener(null);
    shareWxFriendView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    shareZfbView.setOnClickListener(null);
    shareZfbView = null;
  }
}
