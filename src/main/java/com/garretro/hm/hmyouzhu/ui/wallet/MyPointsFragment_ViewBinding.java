/*
 * Connects MyPointsFragment to its layout. The constructor looks up the title bar and two text
 * views by id, stores them in the fragment's fields, and gives the rule, exchange and detail views
 * click listeners that forward to onViewClicked. unbind reverses this by clearing the fragment
 * fields and the listeners, and it can run only once per binding.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class MyPointsFragment_ViewBinding implements Unbinder {
  private MyPointsFragment target;

  private View viewPointsRule;

  private View viewPointsExchange;

  private View viewPointsDetail;

  @UiThread
  public MyPointsFragment_ViewBinding(final MyPointsFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from source; the quoted text names the
    // field or method, so the error points at the binding that failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvUserPoints = Utils.findRequiredViewAsType(source, R.id.tv_user_points, "field 'tvUserPoints'", TextView.class);
    target.tvExchangeMoney = Utils.findRequiredViewAsType(source, R.id.tv_exchange_money, "field 'tvExchangeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_points_rule, "method 'onViewClicked'");
    viewPointsRule = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not forward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_exchange, "method 'onViewClicked'");
    viewPointsExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_detail, "method 'onViewClicked'");
    viewPointsDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvUserPoints = null;
    target.tvExchangeMoney = null;

    // Removing the listeners stops the views from holding the fragment through the forwarding
    // callbacks.
    viewPointsRule.setOnClickListener(null);
    viewPointsRule = null;
    viewPointsExchange.setOnClickListener(null);
    viewPointsExchange = null;
    viewPointsDetail.setOnClickListener(null);
    viewPointsDetail = null;
  }
}
