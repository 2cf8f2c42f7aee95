/*
 * Connects OrderPayPwdDialog to its layout. The constructor looks up the six password EditTexts by
 * id into the dialog's fields. It also gives twelve views (the ten digit keys, the delete key and
 * the close icon) a debouncing click listener that forwards to the dialog's onClick. Each
 * clickable view is kept so unbind can detach its listener and clear the dialog's fields. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class OrderPayPwdDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; checking it is what makes a second unbind fail.
   */
  private OrderPayPwdDialog target;

  /**
   * Kept only so unbind can remove the click listener set here; key2View through closeView serve
   * the same purpose for their views.
   */
  private View key1View;

  private View key2View;

  private View key3View;

  private View key4View;

  private View key5View;

  private View key6View;

  private View key7View;

  private View key8View;

  private View key9View;

  private View key0View;

  private View deleteView;

  private View closeView;

  /**
   * Must run on the UI thread; source is the view tree holding the dialog's layout. Each lookup
   * throws, with its description string naming the field or method, if the id is missing or, for
   * the EditTexts, has the wrong type. A layout lacking any of these views therefore cannot be
   * bound.
   */
  @UiThread
  public OrderPayPwdDialog_ViewBinding(final OrderPayPwdDialog target, View source) {
    this.target = target;

    View view;
    target.etPayPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd1, "field 'etPayPwd1'", EditText.class);
    target.etPayPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd2, "field 'etPayPwd2'", EditText.class);
    target.etPayPwd3 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd3, "field 'etPayPwd3'", EditText.class);
    target.etPayPwd4 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd4, "field 'etPayPwd4'", EditText.class);
    target.etPayPwd5 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd5, "field 'etPayPwd5'", EditText.class);
    target.etPayPwd6 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd6, "field 'etPayPwd6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_key_1, "method 'onClick'");
    key1View = view;
    // The debouncing listener lets one click through and ignores further clicks that follow in
    // quick succession, so a rapid double tap on a key enters a single digit. The clicked view is
    // passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key_2, "method 'onClick'");
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key_3, "method 'onClick'");
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key_4, "method 'onClick'");
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key_5, "method 'onClick'");
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key_6, "method 'onClick'");
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key_7, "method 'onClick'");
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key_8, "method 'onClick'");
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key_9, "method 'onClick'");
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_0, "method 'onClick'");
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_key_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing lets this method proceed
    // only once. The dialog's EditText fields are then nulled so it no longer refers to the old
    // views.
    OrderPayPwdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPayPwd1 = null;
    target.etPayPwd2 = null;
    target.etPayPwd3 = null;
    target.etPayPwd4 = null;
    target.etPayPwd5 = null;
    target.etPayPwd6 = null;

    // Removing each listener drops the anonymous class that holds the dialog, so the views no
    // longer keep the dialog reachable; the view references are then released as well.
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    key0View.setOnClickListener(null);
    key0View = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
