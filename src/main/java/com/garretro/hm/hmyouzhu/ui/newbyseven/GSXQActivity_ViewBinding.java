/*
 * Binds GSXQActivity's eight annotated view fields from its layout. Clicks on the navigation, dial
 * and arrow images go to the activity's onViewClicked through debouncing listeners. The activity
 * has no fields for those three views, so only this binder keeps them, and unbind can detach their
 * listeners. The constructor is annotated for the UI thread and takes the inflated layout, and
 * unbind may run once.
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

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class GSXQActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as already unbound and throws.
   */
  private GSXQActivity target;

  private View navigationView;

  private View bodaView;

  private View expendArrowView;

  @UiThread
  public GSXQActivity_ViewBinding(final GSXQActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // its message, so a layout mismatch fails when the binder is created.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandAddress = Utils.findRequiredViewAsType(source, R.id.tv_brand_address, "field 'tvBrandAddress'", TextView.class);
    target.tvBrandDistance = Utils.findRequiredViewAsType(source, R.id.tv_brand_distance, "field 'tvBrandDistance'", TextView.class);
    target.rvBrandImage = Utils.findRequiredViewAsType(source, R.id.rv_brand_image, "field 'rvBrandImage'", RecyclerView.class);
    target.tvBrandPhone = Utils.findRequiredViewAsType(source, R.id.tv_brand_phone, "field 'tvBrandPhone'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvBrandDetail = Utils.findRequiredViewAsType(source, R.id.tv_brand_detail, "field 'tvBrandDetail'", TextView.class);
    // These ids have no field on the activity, so the lookup description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_brand_navigation, "method 'onViewClicked'");
    navigationView = view;
    // Each listener passes the clicked view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boda, "method 'onViewClicked'");
    bodaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expend_arrow, "method 'onViewClicked'");
    expendArrowView = view;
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
    GSXQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBrandName = null;
    target.tvBrandAddress = null;
    target.tvBrandDistance = null;
    target.rvBrandImage = null;
    target.tvBrandPhone = null;
    target.tvOpenTime = null;
    target.tvBrandDetail = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // captured, and nulling the fields releases the views.
    navigationView.setOnClickListener(null);
    navigationView = null;
    bodaView.setOnClickListener(null);
    bodaView = null;
    expendArrowView.setOnClickListener(null);
    expendArrowView = null;
  }
}
