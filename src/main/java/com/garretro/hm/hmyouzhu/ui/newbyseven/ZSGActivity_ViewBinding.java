/*
 * Connects ZSGActivity's fields and click handling to views in the inflated layout, and later
 * undoes that link. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the activity. Four clickable views are also kept here so unbind can clear
 * their listeners. Every click goes to the single target.onViewClicked(View), so the activity must
 * tell the sort options and the classify entry apart by the view it receives. unbind must be
 * called at most once after construction.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class ZSGActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ZSGActivity target;

  /**
   * Held only so unbind can remove its click listener; the same view is also exposed to the
   * activity as tv_sort_default.
   */
  private View sortDefaultView;

  private View sortPopularityView;

  private View sortDistanceView;

  /**
   * ll_select_classify has no matching activity field, so this reference is the only one the
   * binding keeps to it.
   */
  private View selectClassifyView;

  @UiThread
  public ZSGActivity_ViewBinding(ZSGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    target.rvBrandRecommend = Utils.findRequiredViewAsType(source, R.id.rv_brand_recommend, "field 'rvBrandRecommend'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The view is found once and reused for the field, the saved reference and the listener, so
    // all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_sort_default, "field 'tv_sort_default' and method 'onViewClicked'");
    target.tv_sort_default = Utils.castView(view, R.id.tv_sort_default, "field 'tv_sort_default'", TextView.class);
    sortDefaultView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick forwards the tapped
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_popularity, "field 'tv_sort_popularity' and method 'onViewClicked'");
    target.tv_sort_popularity = Utils.castView(view, R.id.tv_sort_popularity, "field 'tv_sort_popularity'", TextView.class);
    sortPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_distance, "field 'tv_sort_distance' and method 'onViewClicked'");
    target.tv_sort_distance = Utils.castView(view, R.id.tv_sort_distance, "field 'tv_sort_distance'", TextView.class);
    sortDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here, so the view is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_select_classify, "method 'onViewClicked'");
    selectClassifyView = view;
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
    ZSGActivity target = this.target;
    // Stops a second unbind, which would otherwise dereference the views already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.prLayout = null;
    target.rvBrandRecommend = null;
    target.appBarLayout = null;
    target.tv_sort_default = null;
    target.tv_sort_popularity = null;
    target.tv_sort_distance = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through their anonymous listeners.
    sortDefaultView.setOnClickListener(null);
    sortDefaultView = null;
    sortPopularityView.setOnClickListener(null);
    sortPopularityView = null;
    sortDistanceView.setOnClickListener(null);
    sortDistanceView = null;
    selectClassifyView.setOnClickListener(null);
    selectClassifyView = null;
  }
}
