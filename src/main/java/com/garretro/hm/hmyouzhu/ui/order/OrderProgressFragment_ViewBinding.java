/*
 * Binds an order-progress fragment's views with ButterKnife and sends their clicks to the
 * fragment. The constructor looks up each view by id in the given root, writes it into the
 * fragment's fields, and gives ten text views a debounced click listener that calls the fragment's
 * single onViewClicked handler. The binding keeps its own references to those ten views, so that
 * unbind can detach their listeners after the fragment's fields are cleared. Construct it once per
 * inflated layout, and call unbind exactly once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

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
import com.garretro.hm.hmyouzhu.widget.ControlScrollViewPager;

public class OrderProgressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderProgressFragment target;

  /**
   * The ten stored views are kept only so that unbind can remove their click listeners, since the
   * fragment's matching fields are nulled first.
   */
  private View viewEarnestMoney;

  private View viewOrderMeasure;

  private View viewOrderDelivery;

  private View viewOrderInstall;

  private View viewOrderReceive;

  private View viewEarnestMoney2;

  private View viewOrderMeasure2;

  private View viewOrderDelivery2;

  private View viewOrderInstall2;

  private View viewOrderReceive2;

  /**
   * Runs on the UI thread. Each lookup throws IllegalStateException if the id is absent from
   * source or the view has the wrong type, so a layout missing any of these ids fails right here.
   */
  @UiThread
  public OrderProgressFragment_ViewBinding(final OrderProgressFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, holding it between the lookup, the cast, the saved reference
    // and the listener setup.
    View view;
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    // The lookup and the cast are separate steps because the raw view is needed again, both for
    // the saved field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_earnest_money, "field 'tvEarnestMoney' and method 'onViewClicked'");
    target.tvEarnestMoney = Utils.castView(view, R.id.tv_earnest_money, "field 'tvEarnestMoney'", TextView.class);
    viewEarnestMoney = view;
    // The debouncing listener drops rapid repeat taps before calling doClick, so one fast double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same handler with the clicked view, so the fragment must tell
        // the clicks apart by that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_measure, "field 'tvOrderMeasure' and method 'onViewClicked'");
    target.tvOrderMeasure = Utils.castView(view, R.id.tv_order_measure, "field 'tvOrderMeasure'", TextView.class);
    viewOrderMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_delivery, "field 'tvOrderDelivery' and method 'onViewClicked'");
    target.tvOrderDelivery = Utils.castView(view, R.id.tv_order_delivery, "field 'tvOrderDelivery'", TextView.class);
    viewOrderDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_install, "field 'tvOrderInstall' and method 'onViewClicked'");
    target.tvOrderInstall = Utils.castView(view, R.id.tv_order_install, "field 'tvOrderInstall'", TextView.class);
    viewOrderInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_receive, "field 'tvOrderReceive' and method 'onViewClicked'");
    target.tvOrderReceive = Utils.castView(view, R.id.tv_order_receive, "field 'tvOrderReceive'", TextView.class);
    viewOrderReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A second set of five views with the same roles and the same handler as the first five; each
    // id ends in 2 to match its field.
    view = Utils.findRequiredView(source, R.id.tv_earnest_money2, "field 'tvEarnestMoney2' and method 'onViewClicked'");
    target.tvEarnestMoney2 = Utils.castView(view, R.id.tv_earnest_money2, "field 'tvEarnestMoney2'", TextView.class);
    viewEarnestMoney2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_measure2, "field 'tvOrderMeasure2' and method 'onViewClicked'");
    target.tvOrderMeasure2 = Utils.castView(view, R.id.tv_order_measure2, "field 'tvOrderMeasure2'", TextView.class);
    viewOrderMeasure2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_delivery2, "field 'tvOrderDelivery2' and method 'onViewClicked'");
    target.tvOrderDelivery2 = Utils.castView(view, R.id.tv_order_delivery2, "field 'tvOrderDelivery2'", TextView.class);
    viewOrderDelivery2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_install2, "field 'tvOrderInstall2' and method 'onViewClicked'");
    target.tvOrderInstall2 = Utils.castView(view, R.id.tv_order_install2, "field 'tvOrderInstall2'", TextView.class);
    viewOrderInstall2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_receive2, "field 'tvOrderReceive2' and method 'onViewClicked'");
    target.tvOrderReceive2 = Utils.castView(view, R.id.tv_order_receive2, "field 'tvOrderReceive2'", TextView.class);
    viewOrderReceive2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views need no click handling, so they are only looked up and assigned.
    target.vpOrderProgress = Utils.findRequiredViewAsType(source, R.id.vp_order_progress, "field 'vpOrderProgress'", ControlScrollViewPager.class);
    target.linearlayout_content = Utils.findRequiredViewAsType(source, R.id.linearlayout_content, "field 'linearlayout_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProgressFragment target = this.target;
    // For example, a first unbind sets target to null, and a second call finds null here and
    // throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that even a partial run counts as unbound.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be garbage-collected while the
    // fragment instance lives on, for example after its view is destroyed.
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_address = null;
    target.titleBar = null;
    target.tvEarnestMoney = null;
    target.tvOrderMeasure = null;
    target.tvOrderDelivery = null;
    target.tvOrderInstall = null;
    target.tvOrderReceive = null;
    target.tvEarnestMoney2 = null;
    target.tvOrderMeasure2 = null;
    target.tvOrderDelivery2 = null;
    target.tvOrderInstall2 = null;
    target.tvOrderReceive2 = null;
    target.vpOrderProgress = null;
    target.linearlayout_content = null;

    // Each listener holds the fragment through its captured target, so detaching it breaks the
    // path from the view back to the fragment before the binding drops its own reference.
    viewEarnestMoney.setOnClickListener(null);
    viewEarnestMoney = null;
    viewOrderMeasure.setOnClickListener(null);
    viewOrderMeasure = null;
    viewOrderDelivery.setOnClickListener(null);
    viewOrderDelivery = null;
    viewOrderInstall.setOnClickListener(null);
    viewOrderInstall = null;
    viewOrderReceive.setOnClickListener(null);
    viewOrderReceive = null;
    viewEarnestMoney2.setOnClickListener(null);
    viewEarnestMoney2 = null;
    viewOrderMeasure2.setOnClickListener(null);
    viewOrderMeasure2 = null;
    viewOrderDelivery2.setOnClickListener(null);
    viewOrderDelivery2 = null;
    viewOrderInstall2.setOnClickListener(null);
    viewOrderInstall2 = null;
    viewOrderReceive2.setOnClickListener(null);
    viewOrderReceive2 = null;
  }
}
