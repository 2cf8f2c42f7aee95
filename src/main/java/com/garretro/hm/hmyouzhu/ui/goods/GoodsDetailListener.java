/*
 * Listener whose single target means something different for each interface. It is a detail
 * fragment for page-load height, a keyword string when filtering goods by name, or a detail
 * presenter for location results.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.widget.FrameLayout;

import app.toast.ScreenAdapter;
import app.util3.LocationHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;

import io.reactivex.functions.Predicate;

public final class GoodsDetailListener implements Predicate, GoodsProfileFragment.PageLoadListener, LocationHelper.LocationCallback {
  public final Object target;

  public GoodsDetailListener(Object target) {
    this.target = target;
  }

  @Override public void onPageFinished(int height) {
    GoodsDetailFragment_ fragment = (GoodsDetailFragment_) target;
    int minHeight = ScreenAdapter.scaleSize(400);
    FrameLayout mFlDetail = fragment.mFlDetail;
    if (mFlDetail != null) {
      // Keeps the frame at least as tall as the scaled 400, so a short page cannot shrink it below
      // that. Layout is then requested to apply the change.
      mFlDetail.getLayoutParams().height = Math.max(height, minHeight);
      mFlDetail.requestLayout();
    }
  }

  @Override public boolean test(Object o) {
    String keyword = (String) target;
    String name = ((GoodsListEntity) o).getName();
    // Substring match on the goods name; entities with no name are dropped.
    return name != null && name.contains(keyword);
  }

  @Override public void onLocated(LatLng latLng, AMapLocation location) {
    GoodsDetailPresenter.loadNearbyStores((GoodsDetailPresenter) target, latLng, location);
  }
}
