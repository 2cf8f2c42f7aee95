/*
 * Binds WDCGActivity's title bar and RecyclerView fields by looking up their ids in the given root
 * view, and unbind nulls them again. Both lookups are required, so a missing view fails during
 * construction.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class WDCGActivity_ViewBinding implements Unbinder {
  private WDCGActivity target;

  @UiThread
  public WDCGActivity_ViewBinding(WDCGActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WDCGActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
