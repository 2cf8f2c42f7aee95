/*
 * View contract for a goods detail screen. It has calls to show loading, empty and collect states,
 * the full detail entity, banner images, parameters, price, store info and nearby goods, plus a
 * share dialog and a SKU refresh. The map methods let the caller attach a NearbyMapFragment, move
 * its camera and add markers.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.model.local.GoodsParams;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;

import java.util.List;

/**
 * 商品详情
 */

public interface GoodsDetailView extends BaseView {
    void showLoading2();

    /**
     * type and isCollect are passed alongside the detail entity rather than read from it.
     */
    void showGoodsDetail(GoodsDetailInfoEntity goodsGroupEntity, int type, int isCollect);

    void showFavorite();

    void showEmpty();

    void showBanner(List<String> imageList);

    void showGoodsInfo(String title, GoodsDetailInfoEntity goodsGroupEntity);

    void showParams(List<GoodsParams> goodsParamsList);

    void showPrice(String price);

    void setCurrentPage(int position);

    /**
     * Coordinates are passed as separate latitude and longitude doubles alongside the store's text
     * fields and top image.
     */
    void showStoreInfo(String storeName, String storeType, String storePhone, String storeAddress, String topImage, String storeId, double latitude, double longitude);

    void showNearbyShops(List<GoodsListEntity> goodsListEntityList);

    void refreshSkuView();

    void showShareDialog();

    void setMapFragment(NearbyMapFragment mapFragment);

    void moveCamera(CameraUpdate cameraUpdate);

    /**
     * Returns the added Marker so the caller can keep a handle to it.
     */
    Marker addMarker(MarkerOptions markerOptions);

    void showStoreName(String storeName);
}
