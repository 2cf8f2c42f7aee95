/*
 * Assigns the fragment's three ButterKnife-bound views from the inflated layout, and on unbind
 * clears them again. Unbind first drops its own reference to the fragment, so a second call throws
 * IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class BandingListFragment_ViewBinding implements Unbinder {
  private BandingListFragment target;

  @UiThread
  public BandingListFragment_ViewBinding(BandingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the views lets a repeat unbind be caught by the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.prLayout = null;
    target.appbar_layout = null;
  }
}
