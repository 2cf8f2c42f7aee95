/*
 * Finds the views of an order detail layout inside a source view, stores them in the fragment's
 * fields and sends clicks on nine of them to the fragment's single onViewClicked method. The
 * constructor does every lookup and wiring step in one pass, and unbind reverses it by nulling the
 * fragment's view fields and removing each click listener. The binding keeps the fragment in
 * target and keeps each clickable view in a field of its own, so unbind can still reach those
 * views after the fragment's fields are cleared. Construct it once from an inflated layout on the
 * UI thread, and call unbind at most once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {

  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private OrderDetailFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, so unbind can remove its listener
   * no matter what the fragment has done with its own field.
   */
  private View cancelMeasureView;

  private View cancelOrderView;

  private View orderInvoiceView;

  private View bodaView;

  private View daohangView;

  private View repealView;

  private View boda1View;

  /**
   * The customer service row and the copy view have no fragment field, so these two references are
   * the only handles unbind has for detaching their listeners.
   */
  private View customerServiceView;

  private View copyView;
  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view, so the view found is the same
    // instance that gets cast, stored and given a listener.
    View view;
    // Each lookup fails with an exception naming the field in its description string if the id is
    // missing from source or the view has the wrong type, so a layout change shows up here rather
    // than later as a null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvUserIndex = Utils.findRequiredViewAsType(source, R.id.tv_user_index, "field 'tvUserIndex'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tvWorkerMoney = Utils.findRequiredViewAsType(source, R.id.tv_worker_money, "field 'tvWorkerMoney'", TextView.class);
    target.tvDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_money, "field 'tvDeliveryMoney'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the view once, and castView types
    // it for the fragment field; the untyped reference goes into cancelMeasureView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel_measure, "field 'tvCancelMeasure' and method 'onViewClicked'");
    target.tvCancelMeasure = Utils.castView(view, R.id.tv_cancel_measure, "field 'tvCancelMeasure'", TextView.class);
    cancelMeasureView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method with the clicked view, so onViewClicked must
        // tell the sources apart itself, for example by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_invoice, "field 'tvOrderInvoice' and method 'onViewClicked'");
    target.tvOrderInvoice = Utils.castView(view, R.id.tv_order_invoice, "field 'tvOrderInvoice'", TextView.class);
    orderInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display views with no listener need only the single typed lookup.
    target.tvLinkName = Utils.findRequiredViewAsType(source, R.id.tv_link_name, "field 'tvLinkName'", TextView.class);
    target.tvLinkPhone = Utils.findRequiredViewAsType(source, R.id.tv_link_phone, "field 'tvLinkPhone'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.llOrderLink = Utils.findRequiredViewAsType(source, R.id.ll_order_link, "field 'llOrderLink'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_boda, "field 'iv_boda' and method 'onViewClicked'");
    target.iv_boda = Utils.castView(view, R.id.iv_boda, "field 'iv_boda'", ImageView.class);
    bodaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang' and method 'onViewClicked'");
    target.iv_daohang = Utils.castView(view, R.id.iv_daohang, "field 'iv_daohang'", ImageView.class);
    daohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clickable view here is a whole LinearLayout row, not a text or image view, so castView
    // must be given LinearLayout.class to match the fragment field.
    view = Utils.findRequiredView(source, R.id.ll_repeal, "field 'll_repeal' and method 'onViewClicked'");
    target.ll_repeal = Utils.castView(view, R.id.ll_repeal, "field 'll_repeal'", LinearLayout.class);
    repealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boda1, "field 'iv_boda1' and method 'onViewClicked'");
    target.iv_boda1 = Utils.castView(view, R.id.iv_boda1, "field 'iv_boda1'", ImageView.class);
    boda1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_worker_money = Utils.findRequiredViewAsType(source, R.id.ll_worker_money, "field 'll_worker_money'", LinearLayout.class);
    target.ll_send_worker_money = Utils.findRequiredViewAsType(source, R.id.ll_send_worker_money, "field 'll_send_worker_money'", LinearLayout.class);
    target.ll_install_worker_money = Utils.findRequiredViewAsType(source, R.id.ll_install_worker_money, "field 'll_install_worker_money'", LinearLayout.class);
    target.tv_send_worker_money = Utils.findRequiredViewAsType(source, R.id.tv_send_worker_money, "field 'tv_send_worker_money'", TextView.class);
    target.tv_install_worker_money = Utils.findRequiredViewAsType(source, R.id.tv_install_worker_money, "field 'tv_install_worker_money'", TextView.class);
    target.tv_measure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tv_measure'", TextView.class);
    // No fragment field is bound, so the description names only the method, and the view is kept
    // only in customerServiceView.
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the customer service row: a listener with no fragment field, kept only in
    // copyView.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyView = view;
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
    // Reads target into a local first, so the null check and the clearing below act on the same
    // reference.
    OrderDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referring to the fragment even if
    // a later step throws.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the layout; the fragment must
    // not use these fields after unbind.
    target.titleBar = null;
    target.tvOrderStatus = null;
    target.ivOrderStatus = null;
    target.tvUserIndex = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.rvOrderGoods = null;
    target.tvTotalMoney = null;
    target.tv_freight = null;
    target.tvWorkerMoney = null;
    target.tvDeliveryMoney = null;
    target.tvDiscountMoney = null;
    target.tvActualMoney = null;
    target.tvOrderNumber = null;
    target.tvPayType = null;
    target.tvCreateTime = null;
    target.tvDealTime = null;
    target.tvCancelMeasure = null;
    target.tvCancelOrder = null;
    target.tvOrderInvoice = null;
    target.tvLinkName = null;
    target.tvLinkPhone = null;
    target.tv_beizhu = null;
    target.llOrderLink = null;
    target.iv_boda = null;
    target.iv_daohang = null;
    target.ll_repeal = null;
    target.iv_boda1 = null;
    target.ll_worker_money = null;
    target.ll_send_worker_money = null;
    target.ll_install_worker_money = null;
    target.tv_send_worker_money = null;
    target.tv_install_worker_money = null;
    target.tv_measure = null;

    // Each listener holds the fragment through the captured target, so leaving it on the view
    // would keep the fragment reachable and could call onViewClicked after its fields are null.
    cancelMeasureView.setOnClickListener(null);
    cancelMeasureView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    orderInvoiceView.setOnClickListener(null);
    orderInvoiceView = null;
    bodaView.setOnClickListener(null);
    bodaView = null;
    daohangView.setOnClickListener(null);
    daohangView = null;
    repealView.setOnClickListener(null);
    repealView = null;
    boda1View.setOnClickListener(null);
    boda1View = null;
    // These two views have no fragment field to null, so removing the listener and dropping the
    // binding's own reference is all the cleanup they need.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
