/*
 * Binds RuZhuActivity's title bar, the two indicator views, the two labels and the two content
 * layouts from the inflated layout. It wires four clickable views to the activity's single
 * onViewClicked, which switches on the view id. Those four views are kept in private fields so
 * unbind can detach their listeners. unbind then clears every bound field on the activity. A
 * second call to unbind throws because target is cleared the first time.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class RuZhuActivity_ViewBinding implements Unbinder {
  private RuZhuActivity target;

  private View llYouView;

  private View llZuoView;

  private View btnSubmitView;

  private View tvSubmitView;

  @UiThread
  public RuZhuActivity_ViewBinding(final RuZhuActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    // viewZuo and viewYou are plain Views, so they are looked up without a type cast.
    target.viewZuo = Utils.findRequiredView(source, R.id.viewZuo, "field 'viewZuo'");
    target.viewYou = Utils.findRequiredView(source, R.id.viewYou, "field 'viewYou'");
    target.tvZuo = Utils.findRequiredViewAsType(source, R.id.tvZuo, "field 'tvZuo'", TextView.class);
    target.tvYou = Utils.findRequiredViewAsType(source, R.id.tvYou, "field 'tvYou'", TextView.class);
    target.llContentZuo = Utils.findRequiredViewAsType(source, R.id.llContentZuo, "field 'llContentZuo'", LinearLayout.class);
    target.llContentYou = Utils.findRequiredViewAsType(source, R.id.llContentYou, "field 'llContentYou'", LinearLayout.class);
    // llZuo and llYou have no fields on the activity; the binding keeps them only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.llZuo, "method 'onViewClicked'");
    llZuoView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYou, "method 'onViewClicked'");
    llYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_submit and tv_submit use the same handler, and onViewClicked tells them apart by id to
    // open different activities.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RuZhuActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the bound views.
    target.titleBar = null;
    target.viewZuo = null;
    target.viewYou = null;
    target.tvZuo = null;
    target.tvYou = null;
    target.llContentZuo = null;
    target.llContentYou = null;

    // Each click view's listener is removed before the reference is dropped, so the views stop
    // pointing back to the activity.
    llZuoView.setOnClickListener(null);
    llZuoView = null;
    llYouView.setOnClickListener(null);
    llYouView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
