/*
 * Wires SaleBackFragment's title bar and issue list fields, and attaches click listeners to the
 * return and repair entries. Both listeners call onViewClicked, which tells the two entries apart
 * by id. The entries have no fields in the fragment, so this class holds them itself. unbind nulls
 * the fields and detaches both listeners.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class SaleBackFragment_ViewBinding implements Unbinder {
  private SaleBackFragment target;

  /**
   * Held only so that unbind can remove the listener from this entry.
   */
  private View viewOrderRepair;

  private View viewOrderBack;

  @UiThread
  public SaleBackFragment_ViewBinding(final SaleBackFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvSaleIssue = Utils.findRequiredViewAsType(source, R.id.rv_sale_issue, "field 'rvSaleIssue'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_repair, "method 'onViewClicked'");
    viewOrderRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both entries share one handler, and DebouncingOnClickListener ignores extra taps until the
    // first has been handled, so one tap starts a single fragment.
    view = Utils.findRequiredView(source, R.id.ll_order_back, "method 'onViewClicked'");
    viewOrderBack = view;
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
    SaleBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvSaleIssue = null;

    // Removing both listeners drops the references these views hold to the fragment through the
    // anonymous listeners.
    viewOrderRepair.setOnClickListener(null);
    viewOrderRepair = null;
    viewOrderBack.setOnClickListener(null);
    viewOrderBack = null;
  }
}
