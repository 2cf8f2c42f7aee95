/*
 * Binds the coupon contact list fragment's views and tab clicks. The constructor looks up each
 * required view by id and stores it in the fragment's field. It wires the three tab containers to
 * the fragment's OnClick through debouncing listeners. unbind undoes both, and it may run only
 * once.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CouponContactListFragment_ViewBinding implements Unbinder {
  private CouponContactListFragment target;

  /**
   * The three clickable tab containers are kept so unbind can detach their listeners.
   */
  private View rlIngView;

  private View rlEndView;

  private View rlFailView;

  @UiThread
  public CouponContactListFragment_ViewBinding(final CouponContactListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'appTitleBar'", AppTitleBar.class);
    // The tab text fields bind the tv_ ids, while the clicks further down are attached to the
    // separate rl_ ids.
    target.rl_ing = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'rl_ing'", TextView.class);
    target.rl_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'rl_end'", TextView.class);
    target.rl_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'rl_fail'", TextView.class);
    target.iv_ing = Utils.findRequiredViewAsType(source, R.id.iv_ing, "field 'iv_ing'", ImageView.class);
    target.iv_end = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'iv_end'", ImageView.class);
    target.iv_fail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'iv_fail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ing, "method 'OnClick'");
    rlIngView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap triggers one OnClick and one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "method 'OnClick'");
    rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fail, "method 'OnClick'");
    rlFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponContactListFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.appTitleBar = null;
    target.rl_ing = null;
    target.rl_end = null;
    target.rl_fail = null;
    target.iv_ing = null;
    target.iv_end = null;
    target.iv_fail = null;

    // Removing the listeners stops the detached views from calling back into the fragment.
    rlIngView.setOnClickListener(null);
    rlIngView = null;
    rlEndView.setOnClickListener(null);
    rlEndView = null;
    rlFailView.setOnClickListener(null);
    rlFailView = null;
  }
}
