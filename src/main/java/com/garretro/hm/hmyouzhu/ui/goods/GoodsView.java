/*
 * Screen contract that the goods presenters call into. It covers map camera and markers, city and
 * address text, goods lists with paging and refresh state, price, coupon, stock, freight, nearby
 * stores and classifications.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;

import java.util.List;

public interface GoodsView extends BaseView {
  void moveCamera(CameraUpdate cameraUpdate);

  void showCity(String city);

  void showRefreshComplete();

  void showMapFragment(NearbyMapFragment fragment);

  /**
   * Returns the placed marker so callers can keep a handle to it.
   */
  Marker addMarker(MarkerOptions markerOptions);

  void showGroup(GoodsGroupEntity groupEntity);

  /**
   * Unpaged counterpart of showPagedGoods, taking a bare list.
   */
  void showGoodsList(List<GoodsListEntity> entities);

  void showLoadingState();

  void showFreight(FreightEntity freight);

  void showNoMore();

  /**
   * Takes a whole page object rather than a bare list, for paged goods loads.
   */
  void showPagedGoods(MultiPageEntity<GoodsListEntity> entities);

  void showAddress(String address);

  void showStoreName(String storeName);

  void showPrice(String s);

  void showCoupon(String s);

  void showStock(String s);

  void showStores(List<StoreListEntity> entities);

  void clearMarkers();

  void showClassify(List<ClassifyListEntity> classifyListEntities, boolean isVideo, boolean isList);

}
