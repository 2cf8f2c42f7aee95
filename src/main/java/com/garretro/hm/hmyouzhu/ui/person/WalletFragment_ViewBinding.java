/*
 * Binds WalletFragment's list, refresh layout and title bar from the inflated view with
 * ButterKnife, and clears them again on unbind. The constructor throws if any of the three ids is
 * missing or has another view type. unbind throws if called twice, because it nulls target before
 * clearing the fields.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    target.rvWikiList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvWikiList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the fragment from holding views after its view tree is gone.
    target.rvWikiList = null;
    target.refreshLayout = null;
    target.titleBar = null;
  }
}
