/*
 * Binds a BaiKeFragment to the views under a source view. The constructor assigns eight typed view
 * fields on the target and puts debounced click listeners on eight more views, each of which
 * forwards the clicked view to target.onViewClicked. The clickable views are kept in fields so
 * that unbind can detach their listeners. unbind clears the target's fields and listeners and
 * works only once; a second call throws IllegalStateException because target is already null.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renvafen.widget.AppTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CustomScrollView;

public class BaiKeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind checks for null to detect a second call.
   */
  private BaiKeFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the seven View fields that
   * follow are used the same way.
   */
  private View jcxgView;

  private View zxglView;

  private View sjfaView;

  private View gczsView;

  private View moreView;

  private View sgzsView;

  private View czlcView;

  private View gyzsView;

  @UiThread
  public BaiKeFragment_ViewBinding(final BaiKeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view has a different type, so the layout must contain every id used here.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", RoundedImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", RoundedImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rvWikiList = Utils.findRequiredViewAsType(source, R.id.rv_wiki_list, "field 'rvWikiList'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    // The description string names the method in the exception raised when llJCXG cannot be found.
    view = Utils.findRequiredView(source, R.id.llJCXG, "method 'onViewClicked'");
    jcxgView = view;
    // The debouncing listener ignores a repeated click until the main thread has re-enabled
    // clicks, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself, so onViewClicked can tell the eight views
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZXGL, "method 'onViewClicked'");
    zxglView = view;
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
    view = Utils.findRequiredView(source, R.id.llGCZS, "method 'onViewClicked'");
    gczsView = view;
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
    view = Utils.findRequiredView(source, R.id.tvSGZS, "method 'onViewClicked'");
    sgzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCZLC, "method 'onViewClicked'");
    czlcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGYZS, "method 'onViewClicked'");
    gyzsView = view;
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
    // The target is copied to a local so this.target can be cleared first and the fields can still
    // be reset through the copy.
    BaiKeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.rvWikiList = null;
    target.appBarLayout = null;
    target.appbar = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the fragment reachable.
    jcxgView.setOnClickListener(null);
    jcxgView = null;
    zxglView.setOnClickListener(null);
    zxglView = null;
    sjfaView.setOnClickListener(null);
    sjfaView = null;
    gczsView.setOnClickListener(null);
    gczsView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    sgzsView.setOnClickListener(null);
    sgzsView = null;
    czlcView.setOnClickListener(null);
    czlcView = null;
    gyzsView.setOnClickListener(null);
    gyzsView = null;
  }
}
