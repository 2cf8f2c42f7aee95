/*
 * Binds the GoodsMapFragment's map view, back button and store info texts from its layout. Clicks
 * on the back button and the navigation button are routed to the fragment's onViewClicked through
 * debounced listeners. unbind clears the fields, detaches both listeners and throws if called
 * twice.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.garretro.hm.hmyouzhu.R;

public class GoodsMapFragment_ViewBinding implements Unbinder {
  private GoodsMapFragment target;

  /**
   * Held only so unbind can detach the back button's listener; the next field does the same for
   * the navigation button.
   */
  private View viewTitleBack;

  private View viewStoreNavigation;

  @UiThread
  public GoodsMapFragment_ViewBinding(final GoodsMapFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description if the id is missing from source.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    // The navigation button has a click handler but no field, so this is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_store_navigation, "method 'onViewClicked'");
    viewStoreNavigation = view;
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
    GoodsMapFragment target = this.target;
    // A second unbind throws instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivTitleBack = null;
    target.tvStoreAddress = null;
    target.tvStoreDistance = null;

    // Detaching the listeners stops the views from holding handlers that reference the fragment.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewStoreNavigation.setOnClickListener(null);
    viewStoreNavigation = null;
  }
}
