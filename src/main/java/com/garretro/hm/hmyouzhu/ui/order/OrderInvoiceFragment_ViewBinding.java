/*
 * Binds the views of an OrderInvoiceFragment layout to that fragment's fields with ButterKnife,
 * and sends clicks on six of them to its onViewClicked method. The constructor looks up each view
 * by id under the given root and assigns it to the target. For each clickable view it also keeps a
 * reference here so the listener can be removed later. unbind reverses both steps and may be
 * called only once per binding. All six listeners share one handler, and each passes the clicked
 * view to it.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class OrderInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderInvoiceFragment target;

  /**
   * Each clickable view is held here, not only on the target, because unbind clears the target's
   * fields first and still needs these views to remove their listeners.
   */
  private View viewSubmit;

  private View viewInvoiceCompany;

  private View viewInvoiceNormal;

  private View viewInvoiceTax;

  private View viewInvoicePerson;

  private View viewSelectArea;

  /**
   * Runs on the UI thread. Any id missing from source makes the lookup throw, and the message
   * names the field or method it was meant for, so a layout without one of these views fails here.
   */
  @UiThread
  public OrderInvoiceFragment_ViewBinding(final OrderInvoiceFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    // A clickable view is found as a plain View first, then cast, so the same reference can be
    // assigned to the target field, stored in viewInvoiceNormal and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_invoice_normal, "field 'tvInvoiceNormal' and method 'onViewClicked'");
    target.tvInvoiceNormal = Utils.castView(view, R.id.tv_invoice_normal, "field 'tvInvoiceNormal'", TextView.class);
    viewInvoiceNormal = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick, so a double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_tax, "field 'tvInvoiceTax' and method 'onViewClicked'");
    target.tvInvoiceTax = Utils.castView(view, R.id.tv_invoice_tax, "field 'tvInvoiceTax'", TextView.class);
    viewInvoiceTax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_person, "field 'tvInvoicePerson' and method 'onViewClicked'");
    target.tvInvoicePerson = Utils.castView(view, R.id.tv_invoice_person, "field 'tvInvoicePerson'", TextView.class);
    viewInvoicePerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_company, "field 'tvInvoiceCompany' and method 'onViewClicked'");
    target.tvInvoiceCompany = Utils.castView(view, R.id.tv_invoice_company, "field 'tvInvoiceCompany'", TextView.class);
    viewInvoiceCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only get target fields and no listener, so unbind just nulls them.
    target.llInvoiceNormal = Utils.findRequiredViewAsType(source, R.id.ll_invoice_normal, "field 'llInvoiceNormal'", LinearLayout.class);
    target.tvInvoiceAptitude = Utils.findRequiredViewAsType(source, R.id.tv_invoice_aptitude, "field 'tvInvoiceAptitude'", TextView.class);
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.llInviteAptitude = Utils.findRequiredViewAsType(source, R.id.ll_invite_aptitude, "field 'llInviteAptitude'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.llReceiveName = Utils.findRequiredViewAsType(source, R.id.ll_receive_name, "field 'llReceiveName'", LinearLayout.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    // The area row, not the tvSelectArea text inside it, is the view that receives clicks.
    view = Utils.findRequiredView(source, R.id.ll_select_area, "field 'llSelectArea' and method 'onViewClicked'");
    target.llSelectArea = Utils.castView(view, R.id.ll_select_area, "field 'llSelectArea'", LinearLayout.class);
    viewSelectArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
    target.llUserAddress = Utils.findRequiredViewAsType(source, R.id.ll_user_address, "field 'llUserAddress'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyBank = Utils.findRequiredViewAsType(source, R.id.et_company_bank, "field 'etCompanyBank'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etCompanyName2 = Utils.findRequiredViewAsType(source, R.id.et_company_name2, "field 'etCompanyName2'", EditText.class);
    target.etCompanyCode2 = Utils.findRequiredViewAsType(source, R.id.et_company_code2, "field 'etCompanyCode2'", EditText.class);
    target.etUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'etUserEmail'", EditText.class);
    target.llReceiveEmail = Utils.findRequiredViewAsType(source, R.id.ll_receive_email, "field 'llReceiveEmail'", LinearLayout.class);
    // The submit button is bound only for its click, so it gets no target field and is reachable
    // only through viewSubmit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    OrderInvoiceFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing, because the first
    // call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field writes, so the null-check above also catches a second
    // call made while this one is still running.
    this.target = null;

    // Setting the fragment's view fields to null lets the fragment be used after its views are
    // gone without holding on to them.
    target.titleBar = null;
    target.tvInvoiceNormal = null;
    target.tvInvoiceTax = null;
    target.tvInvoicePerson = null;
    target.tvInvoiceCompany = null;
    target.llInvoiceNormal = null;
    target.tvInvoiceAptitude = null;
    target.llCompanyInfo = null;
    target.etUserPhone = null;
    target.llInviteAptitude = null;
    target.etUserName = null;
    target.llReceiveName = null;
    target.tvSelectArea = null;
    target.llSelectArea = null;
    target.etUserAddress = null;
    target.llUserAddress = null;
    target.etCompanyName = null;
    target.etCompanyCode = null;
    target.etCompanyAddress = null;
    target.etCompanyPhone = null;
    target.etCompanyBank = null;
    target.etBankCard = null;
    target.etCompanyName2 = null;
    target.etCompanyCode2 = null;
    target.etUserEmail = null;
    target.llReceiveEmail = null;

    // Listeners are removed because each one holds the target fragment, and a view that outlives
    // the binding would otherwise keep the fragment reachable.
    viewInvoiceNormal.setOnClickListener(null);
    viewInvoiceNormal = null;
    viewInvoiceTax.setOnClickListener(null);
    viewInvoiceTax = null;
    viewInvoicePerson.setOnClickListener(null);
    viewInvoicePerson = null;
    viewInvoiceCompany.setOnClickListener(null);
    viewInvoiceCompany = null;
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
