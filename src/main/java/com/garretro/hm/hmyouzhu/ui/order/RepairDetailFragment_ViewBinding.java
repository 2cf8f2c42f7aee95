/*
 * Connects RepairDetailFragment's annotated fields to views looked up by id in the fragment's root
 * view, and routes clicks on the cancel button to onViewClicked. The constructor does every lookup
 * at once, so a missing id or a view of the wrong class fails as soon as the view is bound rather
 * than on first use. unbind reverses the work by nulling each field and detaching the click
 * listener.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class RepairDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null so that a second call can be
   * detected.
   */
  private RepairDetailFragment target;

  /**
   * Kept apart from the fragment's button field so that unbind can still remove the listener after
   * that field has been nulled.
   */
  private View viewRepairCancel;

  @UiThread
  public RepairDetailFragment_ViewBinding(final RepairDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvRepairTarget = Utils.findRequiredViewAsType(source, R.id.tv_repair_target, "field 'tvRepairTarget'", TextView.class);
    target.tvRepairAddress = Utils.findRequiredViewAsType(source, R.id.tv_repair_address, "field 'tvRepairAddress'", TextView.class);
    target.tvRepairPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_phone, "field 'tvRepairPhone'", TextView.class);
    target.tvQualityCard = Utils.findRequiredViewAsType(source, R.id.tv_quality_card, "field 'tvQualityCard'", TextView.class);
    target.tvRepairContent = Utils.findRequiredViewAsType(source, R.id.tv_repair_content, "field 'tvRepairContent'", TextView.class);
    target.rvRepairImage = Utils.findRequiredViewAsType(source, R.id.rv_repair_image, "field 'rvRepairImage'", RecyclerView.class);
    target.tvRepairResult = Utils.findRequiredViewAsType(source, R.id.tv_repair_result, "field 'tvRepairResult'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description names both,
    // so an error for a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_repair_cancel, "field 'btnRepairCancel' and method 'onViewClicked'");
    target.btnRepairCancel = Utils.castView(view, R.id.btn_repair_cancel, "field 'btnRepairCancel'", Button.class);
    viewRepairCancel = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, which keeps a quick double tap from opening two confirm dialogs.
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
    RepairDetailFragment target = this.target;
    // A second unbind fails fast here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvRepairTarget = null;
    target.tvRepairAddress = null;
    target.tvRepairPhone = null;
    target.tvQualityCard = null;
    target.tvRepairContent = null;
    target.rvRepairImage = null;
    target.tvRepairResult = null;
    target.btnRepairCancel = null;

    // Detaching the listener stops the button from holding the anonymous listener, which in turn
    // holds the fragment.
    viewRepairCancel.setOnClickListener(null);
    viewRepairCancel = null;
  }
}
