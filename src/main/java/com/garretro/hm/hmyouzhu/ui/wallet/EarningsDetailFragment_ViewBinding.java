/*
 * Connects an EarningsDetailFragment to its layout. The constructor looks up each required view by
 * ID and assigns the display views to the fragment's fields. It attaches one debouncing listener
 * per tappable view, and every listener forwards to the fragment's single onClick, which switches
 * on the view ID. The dismiss, restart and confirm views carry only a click handler, so they are
 * kept in this binding but not on the fragment. unbind clears the fragment's fields and every
 * listener, and a second call throws.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class EarningsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a repeated call.
   */
  private EarningsDetailFragment target;

  /**
   * One field per view given a listener here, so unbind can remove each listener; these are kept
   * even when the fragment also has a field for the same view.
   */
  private View viewEaTime;

  private View viewEaStartTime;

  private View viewEaEndTime;

  private View viewEaDel;

  private View viewDismiss;

  private View viewEaRestart;

  private View viewEaCertain;

  @UiThread
  public EarningsDetailFragment_ViewBinding(final EarningsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_wallet_all, "field 'tv_all'", TextView.class);
    target.tv_binding = Utils.findRequiredViewAsType(source, R.id.tv_wallet_binding, "field 'tv_binding'", TextView.class);
    target.tv_shengfeng = Utils.findRequiredViewAsType(source, R.id.tv_wallet_shengfeng, "field 'tv_shengfeng'", TextView.class);
    target.tv_guanli = Utils.findRequiredViewAsType(source, R.id.tv_wallet_guanli, "field 'tv_guanli'", TextView.class);
    target.tv_xiaoshou = Utils.findRequiredViewAsType(source, R.id.tv_wallet_xiaoshou, "field 'tv_xiaoshou'", TextView.class);
    // findRequiredView throws when the ID is missing from the layout and puts this description in
    // the message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_ea_time, "field 'tv_ea_time' and method 'onClick'");
    target.tv_ea_time = Utils.castView(view, R.id.tv_ea_time, "field 'tv_ea_time'", TextView.class);
    viewEaTime = view;
    // The debouncing listener ignores further taps until its posted re-enable has run on the main
    // thread, so a quick double tap does not enter onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_ea_time = Utils.findRequiredViewAsType(source, R.id.ll_ea_time, "field 'll_ea_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ea_startTime, "field 'tv_ea_startTime' and method 'onClick'");
    target.tv_ea_startTime = Utils.castView(view, R.id.tv_ea_startTime, "field 'tv_ea_startTime'", TextView.class);
    viewEaStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ea_endTime, "field 'tv_ea_endTime' and method 'onClick'");
    target.tv_ea_endTime = Utils.castView(view, R.id.tv_ea_endTime, "field 'tv_ea_endTime'", TextView.class);
    viewEaEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ea_del, "field 'iv_ea_del' and method 'onClick'");
    target.iv_ea_del = Utils.castView(view, R.id.iv_ea_del, "field 'iv_ea_del'", ImageView.class);
    viewEaDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound by ID only for its click, so the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_dissmiss, "method 'onClick'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ea_restart, "method 'onClick'");
    viewEaRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ea_certain, "method 'onClick'");
    viewEaCertain = view;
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
    EarningsDetailFragment target = this.target;
    // Guards against a second unbind, since after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_all = null;
    target.tv_binding = null;
    target.tv_shengfeng = null;
    target.tv_guanli = null;
    target.tv_xiaoshou = null;
    target.tv_ea_time = null;
    target.ll_ea_time = null;
    target.tv_ea_startTime = null;
    target.tv_ea_endTime = null;
    target.iv_ea_del = null;

    // The anonymous listeners capture the fragment, so removing them means these views no longer
    // reference it once the binding is cleared.
    viewEaTime.setOnClickListener(null);
    viewEaTime = null;
    viewEaStartTime.setOnClickListener(null);
    viewEaStartTime = null;
    viewEaEndTime.setOnClickListener(null);
    viewEaEndTime = null;
    viewEaDel.setOnClickListener(null);
    viewEaDel = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewEaRestart.setOnClickListener(null);
    viewEaRestart = null;
    viewEaCertain.setOnClickListener(null);
    viewEaCertain = null;
  }
}
