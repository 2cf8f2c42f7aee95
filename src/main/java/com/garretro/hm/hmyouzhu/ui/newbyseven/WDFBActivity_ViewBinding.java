/*
 * Binds a WDFBActivity's titleBar and recyclerView fields to the views with ids title_bar and
 * recyclerView under the given root, failing if either is missing or of another type. unbind nulls
 * both fields and the stored target.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class WDFBActivity_ViewBinding implements Unbinder {
  private WDFBActivity target;

  @UiThread
  public WDFBActivity_ViewBinding(WDFBActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WDFBActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
