/*
 * Fills BankCardAddFragment's title bar and four input fields from the inflated layout and routes
 * submit-button clicks to onViewClicked. unbind undoes both steps: it clears the fields and
 * detaches the click listener so the views no longer reach the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class BankCardAddFragment_ViewBinding implements Unbinder {
  private BankCardAddFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewSubmit;

  @UiThread
  public BankCardAddFragment_ViewBinding(final BankCardAddFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has a different type, so layout and field declarations must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // which stops a quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddFragment target = this.target;
    // Setting target to null first makes a repeated unbind fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etBankCard = null;
    target.etUserName = null;
    target.etBankName = null;
    target.etUserPhone = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
