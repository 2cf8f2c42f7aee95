/*
 * Connects DesigningSchemeFragment's annotated fields to the views found in source by id, and
 * routes ll_area clicks to target.onClick through a DebouncingOnClickListener. unbind clears those
 * fields and the click listener, and it may run only once for each binding.
 */
package com.garretro.hm.hmyouzhu.upprod;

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
import com.garretro.hm.hmyouzhu.widget.CustomScrollView;

public class DesigningSchemeFragment_ViewBinding implements Unbinder {
  private DesigningSchemeFragment target;

  private View areaClickView;

  @UiThread
  public DesigningSchemeFragment_ViewBinding(final DesigningSchemeFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails if the id is missing from the layout or the view
    // has a different type, so the layout must contain all eight views.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", AppTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_style = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'll_style'", LinearLayout.class);
    target.ll_size = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'll_size'", LinearLayout.class);
    target.ll_mj = Utils.findRequiredViewAsType(source, R.id.ll_mj, "field 'll_mj'", LinearLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tvSelectArea, "field 'tvSelectArea'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
    areaClickView = view;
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
    DesigningSchemeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.recyclerView = null;
    target.ll_style = null;
    target.ll_size = null;
    target.ll_mj = null;
    target.ll_money = null;
    target.tvSelectArea = null;
    target.scrollView = null;

    // The listener is removed so the view no longer holds the anonymous listener, which refers to
    // the fragment.
    areaClickView.setOnClickListener(null);
    areaClickView = null;
  }
}
