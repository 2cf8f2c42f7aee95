/*
 * Binds the fragment's layout views to its fields and routes the submit button's clicks to
 * onViewClicked. unbind clears those fields and the click listener and can succeed only once per
 * binding.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.ShareDetailView;

public class DaiFuFragment_ViewBinding implements Unbinder {
  private DaiFuFragment target;

  private View viewSubmitPay;

  @UiThread
  public DaiFuFragment_ViewBinding(final DaiFuFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_submit_pay, "field 'btnSubmitPay' and method 'onViewClicked'");
    target.btnSubmitPay = Utils.castView(view, R.id.btn_submit_pay, "field 'btnSubmitPay'", Button.class);
    viewSubmitPay = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled. It runs in addition to the ClickThrottle check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mShareDetailView = Utils.findRequiredViewAsType(source, R.id.share_detail_view, "field 'mShareDetailView'", ShareDetailView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiFuFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvUserBalance = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.btnSubmitPay = null;
    target.mShareDetailView = null;

    // Removing the listener stops the button from keeping the fragment reachable after unbind.
    viewSubmitPay.setOnClickListener(null);
    viewSubmitPay = null;
  }
}
