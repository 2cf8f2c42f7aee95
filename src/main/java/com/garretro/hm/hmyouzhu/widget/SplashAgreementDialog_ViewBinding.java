/*
 * Connects a SplashAgreementDialog to its layout. The constructor looks up three views by id and
 * stores them in the dialog's fields. It then gives four text views debounced click listeners that
 * all call the dialog's onViewClicked. The four clickable views are kept here so that unbind can
 * remove their listeners and drop every reference; a second unbind throws.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.garretro.hm.hmyouzhu.R;

public class SplashAgreementDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings were already
   * released.
   */
  private SplashAgreementDialog target;

  /**
   * Held only so that unbind can remove this view's listener; the same goes for the three fields
   * below.
   */
  private View disagreeView;

  private View agreeContinueView;

  private View againExitAppView;

  private View againDoAgreeView;

  @UiThread
  public SplashAgreementDialog_ViewBinding(final SplashAgreementDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ll_dialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'll_dialog'", LinearLayout.class);
    target.auto_link_tv_splash_agreement_content_1 = Utils.findRequiredViewAsType(source, R.id.auto_link_tv_splash_agreement_content_1, "field 'auto_link_tv_splash_agreement_content_1'", AutoLinkTextView.class);
    target.ll_dialog_again = Utils.findRequiredViewAsType(source, R.id.ll_dialog_again, "field 'll_dialog_again'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_disagree, "method 'onViewClicked'");
    disagreeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share one handler, so the dialog must tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_agree_continue, "method 'onViewClicked'");
    agreeContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_again_exit_app, "method 'onViewClicked'");
    againExitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_again_do_agree, "method 'onViewClicked'");
    againDoAgreeView = view;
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
    SplashAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code that reads these dialog fields gets null.
    target.ll_dialog = null;
    target.auto_link_tv_splash_agreement_content_1 = null;
    target.ll_dialog_again = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // dialog reachable.
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeContinueView.setOnClickListener(null);
    agreeContinueView = null;
    againExitAppView.setOnClickListener(null);
    againExitAppView = null;
    againDoAgreeView.setOnClickListener(null);
    againDoAgreeView = null;
  }
}
