/*
 * Connects a RegisterFragment to its inflated layout. The constructor looks up nine views and
 * stores them in the fragment's fields. It then attaches a debounced click listener to sixteen
 * views, and each listener forwards to the fragment's single onViewClicked(View). The binding
 * keeps its own reference to every clicked view so that unbind can detach the listeners later.
 * unbind reverses the constructor: it clears the fragment reference, nulls the fragment's view
 * fields and removes every listener, and it must run at most once per binding.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private RegisterFragment fragment;

  /**
   * Kept apart from target.btn_register because unbind nulls that field before it detaches the
   * listener from this view.
   */
  private View registerButton;

  /**
   * This and the following View fields exist only so unbind can remove their click listeners; the
   * fragment gets no field for these views.
   */
  private View registerOwnerView;

  private View registerOtherView;

  private View registerDesignerView;

  private View registerManagerView;

  private View merchantRowView;

  private View designerRowView;

  private View managerRowView;

  private View otherRowView;

  private View backView;

  private View jlRowView;

  private View grRowView;

  private View xsRowView;

  private View decoLayoutView;

  private View readDecoView;

  private View settledView;

  /**
   * Must run on the main thread, with source being the fragment's inflated root; each lookup below
   * searches that view tree.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.fragment = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, quoting the description
    // string, when the id is missing or the view has another type. A layout lacking any of these
    // ids therefore fails here rather than later with a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.rlRegisterNext = Utils.findRequiredViewAsType(source, R.id.rl_register_next, "field 'rlRegisterNext'", RelativeLayout.class);
    target.ivRegisterBg = Utils.findRequiredViewAsType(source, R.id.iv_register_bg, "field 'ivRegisterBg'", ImageView.class);
    target.ll_go = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'll_go'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_regist, "field 'relativeLayout'", RelativeLayout.class);
    target.rl_owner = Utils.findRequiredViewAsType(source, R.id.rl_owner, "field 'rl_owner'", RelativeLayout.class);
    target.deco_const = Utils.findRequiredViewAsType(source, R.id.deco_const, "field 'deco_const'", ConstraintLayout.class);
    View view;
    // One lookup serves both the field and the click binding: the raw View is cast for
    // btn_register and is also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClicked'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerButton = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after one
    // is handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method, so onViewClicked must tell the sources apart
        // by v.getId().
        target.onViewClicked(v);
      }
    });
    // From here on, views are looked up only for their clicks; a missing id still throws, since
    // findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.tv_register_owner, "method 'onViewClicked'");
    registerOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_other, "method 'onViewClicked'");
    registerOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_designer, "method 'onViewClicked'");
    registerDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_manager, "method 'onViewClicked'");
    registerManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_merchant, "method 'onViewClicked'");
    merchantRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_designer, "method 'onViewClicked'");
    designerRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_manager, "method 'onViewClicked'");
    managerRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_other, "method 'onViewClicked'");
    otherRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_jl, "method 'onViewClicked'");
    jlRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_xs, "method 'onViewClicked'");
    xsRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_gr, "method 'onViewClicked'");
    grRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deco__, "method 'onViewClicked'");
    decoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_deco, "method 'onViewClicked'");
    readDecoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settled, "method 'onViewClicked'");
    settledView = view;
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
    // Copying to a local first lets the field be cleared before the fragment's fields are touched.
    RegisterFragment target = this.fragment;
    // A second unbind finds fragment null and throws, so callers must unbind each binding only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling the fragment's view fields lets code in the fragment detect a destroyed view by
    // checking for null.
    target.titleBar = null;
    target.llRegister = null;
    target.rlRegisterNext = null;
    target.ivRegisterBg = null;
    target.ll_go = null;
    target.relativeLayout = null;
    target.rl_owner = null;
    target.deco_const = null;
    target.btn_register = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable; the View references are then dropped too.
    registerButton.setOnClickListener(null);
    registerButton = null;
    registerOwnerView.setOnClickListener(null);
    registerOwnerView = null;
    registerOtherView.setOnClickListener(null);
    registerOtherView = null;
    registerDesignerView.setOnClickListener(null);
    registerDesignerView = null;
    registerManagerView.setOnClickListener(null);
    registerManagerView = null;
    merchantRowView.setOnClickListener(null);
    merchantRowView = null;
    designerRowView.setOnClickListener(null);
    designerRowView = null;
    managerRowView.setOnClickListener(null);
    managerRowView = null;
    otherRowView.setOnClickListener(null);
    otherRowView = null;
    backView.setOnClickListener(null);
    backView = null;
    jlRowView.setOnClickListener(null);
    jlRowView = null;
    xsRowView.setOnClickListener(null);
    xsRowView = null;
    grRowView.setOnClickListener(null);
    grRowView = null;
    decoLayoutView.setOnClickListener(null);
    decoLayoutView = null;
    readDecoView.setOnClickListener(null);
    readDecoView = null;
    settledView.setOnClickListener(null);
    settledView = null;
  }
}
