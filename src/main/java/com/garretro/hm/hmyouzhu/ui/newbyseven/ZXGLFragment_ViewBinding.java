/*
 * Binds ZXGLFragment's title bar, three RecyclerViews, type row and expand label to their layout
 * views by id, and routes taps on the expand label to the fragment's onViewClicked. The
 * constructor needs the fragment's inflated layout as source; unbind reverses it once, nulling the
 * fragment's fields and detaching the click listener.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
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

public class ZXGLFragment_ViewBinding implements Unbinder {
  private ZXGLFragment target;

  /**
   * Kept apart from the fragment's tvZhanKai field so unbind can still detach the listener after
   * that field is nulled.
   */
  private View tvZhanKaiView;

  @UiThread
  public ZXGLFragment_ViewBinding(final ZXGLFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvZhanKai, "field 'tvZhanKai' and method 'onViewClicked'");
    target.tvZhanKai = Utils.castView(view, R.id.tvZhanKai, "field 'tvZhanKai'", TextView.class);
    tvZhanKaiView = view;
    // A debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXGLFragment target = this.target;
    // A second unbind fails fast here; target is cleared first so the binding holds no reference
    // to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.llType = null;
    target.recyclerView = null;
    target.tvZhanKai = null;

    tvZhanKaiView.setOnClickListener(null);
    tvZhanKaiView = null;
  }
}
