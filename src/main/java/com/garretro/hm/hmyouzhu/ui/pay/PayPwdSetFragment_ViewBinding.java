/*
 * Connects PayPwdSetFragment to its inflated layout. The constructor looks up the title bar, the
 * tip text and six single-digit password EditTexts and stores them in the fragment's fields. It
 * then attaches a debounced click listener to each of eleven keypad views (ids ll_key_1 to
 * ll_key_9, tv_key_0 and iv_key_delete), and every listener calls the same fragment.onViewClicked.
 * unbind undoes both steps and may run only once per binding.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class PayPwdSetFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private PayPwdSetFragment target;

  /**
   * Each key view is kept in its own field so unbind can detach the listener that the constructor
   * attached. The fragment itself gets no reference to these views.
   */
  private View llKey1;

  private View llKey2;

  private View llKey3;

  private View llKey4;

  private View llKey5;

  private View llKey6;

  private View llKey7;

  private View llKey8;

  private View llKey9;

  private View tvKey0;

  private View ivKeyDelete;

  /**
   * Runs on the main thread after source is inflated. Each lookup throws if the id is absent from
   * source, and the typed lookups also fail if the view is not of the given class. So a layout
   * change that drops or retypes one of these ids breaks at construction, not at first use.
   */
  @UiThread
  public PayPwdSetFragment_ViewBinding(final PayPwdSetFragment fragment, View source) {
    this.target = fragment;

    fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    fragment.tvPayPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_tip, "field 'tvPayPwdTip'", TextView.class);
    fragment.etPayPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd1, "field 'etPayPwd1'", EditText.class);
    fragment.etPayPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd2, "field 'etPayPwd2'", EditText.class);
    fragment.etPayPwd3 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd3, "field 'etPayPwd3'", EditText.class);
    fragment.etPayPwd4 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd4, "field 'etPayPwd4'", EditText.class);
    fragment.etPayPwd5 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd5, "field 'etPayPwd5'", EditText.class);
    fragment.etPayPwd6 = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd6, "field 'etPayPwd6'", EditText.class);
    // All eleven listeners forward the clicked view to the same method, so onViewClicked has to
    // tell keys apart by view id. DebouncingOnClickListener suppresses rapid repeated taps before
    // they reach it.
    llKey1 = Utils.findRequiredView(source, R.id.ll_key_1, "method 'onViewClicked'");
    llKey1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    llKey2 = Utils.findRequiredView(source, R.id.ll_key_2, "method 'onViewClicked'");
    llKey2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    llKey3 = Utils.findRequiredView(source, R.id.ll_key_3, "method 'onViewClicked'");
    llKey3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    llKey4 = Utils.findRequiredView(source, R.id.ll_key_4, "method 'onViewClicked'");
    llKey4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    llKey5 = Utils.findRequiredView(source, R.id.ll_key_5, "method 'onViewClicked'");
    llKey5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    llKey6 = Utils.findRequiredView(source, R.id.ll_key_6, "method 'onViewClicked'");
    llKey6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    llKey7 = Utils.findRequiredView(source, R.id.ll_key_7, "method 'onViewClicked'");
    llKey7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    llKey8 = Utils.findRequiredView(source, R.id.ll_key_8, "method 'onViewClicked'");
    llKey8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    llKey9 = Utils.findRequiredView(source, R.id.ll_key_9, "method 'onViewClicked'");
    llKey9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    tvKey0 = Utils.findRequiredView(source, R.id.tv_key_0, "method 'onViewClicked'");
    tvKey0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    ivKeyDelete = Utils.findRequiredView(source, R.id.iv_key_delete, "method 'onViewClicked'");
    ivKeyDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so a second unbind call finds null and
    // hits the exception below.
    PayPwdSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy; any fragment
    // code that reads them after unbind sees null.
    target.titleBar = null;
    target.tvPayPwdTip = null;
    target.etPayPwd1 = null;
    target.etPayPwd2 = null;
    target.etPayPwd3 = null;
    target.etPayPwd4 = null;
    target.etPayPwd5 = null;
    target.etPayPwd6 = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener; only then is the field cleared. These fields are not null-checked, so
    // unbind relies on the constructor having completed.
    llKey1.setOnClickListener(null);
    llKey1 = null;
    llKey2.setOnClickListener(null);
    llKey2 = null;
    llKey3.setOnClickListener(null);
    llKey3 = null;
    llKey4.setOnClickListener(null);
    llKey4 = null;
    llKey5.setOnClickListener(null);
    llKey5 = null;
    llKey6.setOnClickListener(null);
    llKey6 = null;
    llKey7.setOnClickListener(null);
    llKey7 = null;
    llKey8.setOnClickListener(null);
    llKey8 = null;
    llKey9.setOnClickListener(null);
    llKey9 = null;
    tvKey0.setOnClickListener(null);
    tvKey0 = null;
    ivKeyDelete.setOnClickListener(null);
    ivKeyDelete = null;
  }
}
