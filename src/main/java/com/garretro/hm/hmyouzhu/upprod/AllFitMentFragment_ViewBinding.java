/*
 * Sets AllFitMentFragment's RecyclerView and SwipeRefreshLayout fields to the views with matching
 * ids inside the source view, and sets them back to null on unbind. Binding happens once in the
 * constructor; unbind may be called only once, since a second call throws.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class AllFitMentFragment_ViewBinding implements Unbinder {
  private AllFitMentFragment target;

  @UiThread
  public AllFitMentFragment_ViewBinding(AllFitMentFragment target, View source) {
    this.target = target;

    // The required lookup fails at bind time if the id is absent or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFitMentFragment target = this.target;
    // target is cleared before the fields are, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_refresh_layout = null;
  }
}
