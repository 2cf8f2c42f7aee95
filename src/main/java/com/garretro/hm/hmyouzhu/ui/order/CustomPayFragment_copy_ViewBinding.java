/*
 * Binds the fragment's title bar, list, add-row layout and submit button from the inflated view,
 * and sends clicks on the last two to onViewClicked. unbind reverses this and can run only once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class CustomPayFragment_copy_ViewBinding implements Unbinder {
  private CustomPayFragment_copy target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View viewWorkAdd;

  private View viewSubmit;

  @UiThread
  public CustomPayFragment_copy_ViewBinding(final CustomPayFragment_copy target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted text names the field in that
    // error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvWorkPay = Utils.findRequiredViewAsType(source, R.id.rv_work_pay, "field 'rvWorkPay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_add, "field 'llWorkAdd' and method 'onViewClicked'");
    target.llWorkAdd = Utils.castView(view, R.id.ll_work_add, "field 'llWorkAdd'", LinearLayout.class);
    viewWorkAdd = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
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
    CustomPayFragment_copy target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvWorkPay = null;
    target.llWorkAdd = null;
    target.btnSubmit = null;

    viewWorkAdd.setOnClickListener(null);
    viewWorkAdd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
