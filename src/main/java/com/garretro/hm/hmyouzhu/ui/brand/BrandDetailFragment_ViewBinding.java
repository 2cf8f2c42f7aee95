/*
 * Connects BrandDetailFragment's views and click handling. The constructor finds each annotated
 * view in the inflated layout and assigns it to the fragment's field. For the six clickable views
 * it also keeps its own reference and installs a listener that forwards to onViewClicked. unbind
 * reverses all of this by clearing the fragment's fields and detaching those listeners, and it may
 * be called only once.
 */
package com.garretro.hm.hmyouzhu.ui.brand;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class BrandDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private BrandDetailFragment target;

  /**
   * Kept apart from the fragment's fields so that unbind can still remove listeners after those
   * fields are nulled.
   */
  private View viewExpendArrow;

  private View viewBoda;

  private View viewBrandEdit1;

  private View viewBrandEdit2;

  private View viewBrandEdit3;

  private View viewBrandNavigation;

  @UiThread
  public BrandDetailFragment_ViewBinding(final BrandDetailFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a missing or wrongly typed view makes binding fail at once instead of
    // leaving a null field. The string only names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandAddress = Utils.findRequiredViewAsType(source, R.id.tv_brand_address, "field 'tvBrandAddress'", TextView.class);
    target.tvBrandDistance = Utils.findRequiredViewAsType(source, R.id.tv_brand_distance, "field 'tvBrandDistance'", TextView.class);
    target.tvBrandPhone = Utils.findRequiredViewAsType(source, R.id.tv_brand_phone, "field 'tvBrandPhone'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvBrandDetail = Utils.findRequiredViewAsType(source, R.id.tv_brand_detail, "field 'tvBrandDetail'", TextView.class);
    // Clickable views are found first and cast afterwards, so the error message can name both the
    // field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.iv_expend_arrow, "field 'ivExpendArrow' and method 'onViewClicked'");
    target.ivExpendArrow = Utils.castView(view, R.id.iv_expend_arrow, "field 'ivExpendArrow'", ImageView.class);
    viewExpendArrow = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBrandImage = Utils.findRequiredViewAsType(source, R.id.rv_brand_image, "field 'rvBrandImage'", RecyclerView.class);
    target.flBrandDetail = Utils.findRequiredViewAsType(source, R.id.fl_brand_detail, "field 'flBrandDetail'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_brand_edit1, "field 'iv_brand_edit1' and method 'onViewClicked'");
    target.iv_brand_edit1 = Utils.castView(view, R.id.iv_brand_edit1, "field 'iv_brand_edit1'", ImageView.class);
    viewBrandEdit1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brand_edit2, "field 'iv_brand_edit2' and method 'onViewClicked'");
    target.iv_brand_edit2 = Utils.castView(view, R.id.iv_brand_edit2, "field 'iv_brand_edit2'", ImageView.class);
    viewBrandEdit2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brand_edit3, "field 'iv_brand_edit3' and method 'onViewClicked'");
    target.iv_brand_edit3 = Utils.castView(view, R.id.iv_brand_edit3, "field 'iv_brand_edit3'", ImageView.class);
    viewBrandEdit3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brand_navigation, "field 'iv_brand_navigation' and method 'onViewClicked'");
    target.iv_brand_navigation = Utils.castView(view, R.id.iv_brand_navigation, "field 'iv_brand_navigation'", ImageView.class);
    viewBrandNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boda, "field 'iv_boda' and method 'onViewClicked'");
    target.iv_boda = Utils.castView(view, R.id.iv_boda, "field 'iv_boda'", ImageView.class);
    viewBoda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailFragment target = this.target;
    // The target is copied into a local and the field is cleared, so a second unbind reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBrandName = null;
    target.tvBrandAddress = null;
    target.tvBrandDistance = null;
    target.tvBrandPhone = null;
    target.tvOpenTime = null;
    target.tvBrandDetail = null;
    target.ivExpendArrow = null;
    target.rvBrandImage = null;
    target.flBrandDetail = null;
    target.iv_brand_edit1 = null;
    target.iv_brand_edit2 = null;
    target.iv_brand_edit3 = null;
    target.iv_brand_navigation = null;
    target.iv_boda = null;

    // The listeners capture the fragment, so they are removed to stop the view tree from keeping
    // it reachable.
    viewExpendArrow.setOnClickListener(null);
    viewExpendArrow = null;
    viewBrandEdit1.setOnClickListener(null);
    viewBrandEdit1 = null;
    viewBrandEdit2.setOnClickListener(null);
    viewBrandEdit2 = null;
    viewBrandEdit3.setOnClickListener(null);
    viewBrandEdit3 = null;
    viewBrandNavigation.setOnClickListener(null);
    viewBrandNavigation = null;
    viewBoda.setOnClickListener(null);
    viewBoda = null;
  }
}
