/*
 * Connects a MyBalanceFragment to its layout. It finds the title bar, the balance text and the
 * recharge and withdraw rows. Taps on the recharge, withdraw and bill views go to onViewClicked
 * through debouncing listeners. unbind nulls the fragment's fields, removes all three listeners
 * and throws if it is called again.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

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

public class MyBalanceFragment_ViewBinding implements Unbinder {
  private MyBalanceFragment target;

  private View viewRecharge;

  /**
   * The tapped withdraw view uses ll_wallet_withdraw, a different ID from the row the fragment
   * hides (ll_wallet_withdraw_ll); only the hidden row is stored on the fragment.
   */
  private View viewWithdraw;

  private View viewBill;

  @UiThread
  public MyBalanceFragment_ViewBinding(final MyBalanceFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet_recharge, "field 'll_wallet_recharge' and method 'onViewClicked'");
    target.ll_wallet_recharge = Utils.castView(view, R.id.ll_wallet_recharge, "field 'll_wallet_recharge'", LinearLayout.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_wallet_withdraw_ll = Utils.findRequiredViewAsType(source, R.id.ll_wallet_withdraw_ll, "field 'll_wallet_withdraw_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet_withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_bill, "method 'onViewClicked'");
    viewBill = view;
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
    MyBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    // Nulling tvUserBalance is what the fragment's delayed balance refresh checks for before it
    // writes text.
    target.tvUserBalance = null;
    target.ll_wallet_recharge = null;
    target.ll_wallet_withdraw_ll = null;

    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewBill.setOnClickListener(null);
    viewBill = null;
  }
}
