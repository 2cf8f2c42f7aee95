/*
 * Connects a fragment to its inflated layout: the constructor looks up each required view, stores
 * it in a field of the target fragment, and attaches click listeners; unbind later undoes all of
 * this. Every clickable view sends its clicks to the same target.onViewClicked, which must tell
 * them apart by the view passed in. Five of those views are also kept in this binding's own
 * fields, so that unbind can detach their listeners. The constructor must run on the UI thread
 * after the layout exists, and unbind may be called only once.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.LinearLayout;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CustomScrollView;

public class BaiKeFragment_copy_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, and that null is what makes a second unbind
   * call throw.
   */
  private BaiKeFragment_copy target;

  /**
   * Holds the llZXGL view only so that unbind can clear its listener; the other four view fields
   * below serve the same purpose for their views.
   */
  private View zxglView;

  private View gczsView;

  private View jcxgView;

  private View sjfaView;

  private View moreView;

  @UiThread
  public BaiKeFragment_copy_ViewBinding(final BaiKeFragment_copy target, View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", RoundedImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", RoundedImageView.class);
    target.image_head1 = Utils.findRequiredViewAsType(source, R.id.image_head1, "field 'image_head1'", RoundedImageView.class);
    target.image_head2 = Utils.findRequiredViewAsType(source, R.id.image_head2, "field 'image_head2'", RoundedImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rvWikiList = Utils.findRequiredViewAsType(source, R.id.rv_wiki_list, "field 'rvWikiList'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    // The view is looked up once and used for both the field and the click listener, which is why
    // findRequiredView and castView are called separately here.
    view = Utils.findRequiredView(source, R.id.llZXGL, "field 'llZXGL' and method 'onViewClicked'");
    target.llZXGL = Utils.castView(view, R.id.llZXGL, "field 'llZXGL'", LinearLayout.class);
    zxglView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap gives only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGCZS, "field 'llGCZS' and method 'onViewClicked'");
    target.llGCZS = Utils.castView(view, R.id.llGCZS, "field 'llGCZS'", LinearLayout.class);
    gczsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the two after it are bound for clicks only and have no field on the target;
    // their only reference is kept here.
    view = Utils.findRequiredView(source, R.id.llJCXG, "method 'onViewClicked'");
    jcxgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSJFA, "method 'onViewClicked'");
    sjfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
    moreView = view;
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
    BaiKeFragment_copy target = this.target;
    // Clearing this.target before clearing the fields means a second call fails at this check
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.image_head1 = null;
    target.image_head2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.rvWikiList = null;
    target.appBarLayout = null;
    target.appbar = null;
    target.scrollView = null;
    target.swipe_refresh_layout = null;
    target.llZXGL = null;
    target.llGCZS = null;

    // The listeners are set to null as well, because each listener holds a reference to the
    // fragment and would otherwise keep it reachable through the views.
    zxglView.setOnClickListener(null);
    zxglView = null;
    gczsView.setOnClickListener(null);
    gczsView = null;
    jcxgView.setOnClickListener(null);
    jcxgView = null;
    sjfaView.setOnClickListener(null);
    sjfaView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
