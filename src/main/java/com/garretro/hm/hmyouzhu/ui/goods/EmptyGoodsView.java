/*
 * Implements GoodsView with an empty body for every callback, so a presenter can be given a view
 * that takes map, loading, list, price, stock and error updates without reacting to them. The
 * class keeps no fields, so code that holds this object in place of a real screen can call any of
 * these methods with no visible effect and no state change.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;

import java.util.List;

public class EmptyGoodsView implements GoodsView {
    @Override
    public void moveCamera(CameraUpdate cameraUpdate) {

    }

    @Override
    public void showAddress(String errorMsg) {

    }

    @Override
    public void clearMarkers() {

    }

    @Override
    public void showMapFragment(NearbyMapFragment fragment) {

    }

    @Override
    public Marker addMarker(MarkerOptions markerOptions) {
        // This is the only method that returns a value, and it returns null, so the caller gets no
        // Marker and nothing is drawn. Code that uses the result must allow for null when this
        // view is attached.
        return null;
    }

    @Override
    public void showGroup(GoodsGroupEntity data) {

    }

    @Override
    public void showGoodsList(List<GoodsListEntity> data) {

    }

    @Override
    public void showRefreshComplete() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showFreight(FreightEntity data) {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showPagedGoods(MultiPageEntity<GoodsListEntity> pagedData) {

    }

    @Override
    public void showCity(String errorMsg) {

    }

    @Override
    public void showStoreName(String errorMsg) {

    }

    @Override
    public void showPrice(String errorMsg) {

    }

    @Override
    public void showCoupon(String msg) {

    }

    @Override
    public void showStock(String errorMsg) {

    }

    @Override
    public void showStores(List<StoreListEntity> data) {

    }

    @Override
    public void showLoadingState() {

    }

    @Override
    public void showClassify(List<ClassifyListEntity> data, boolean isRefresh, boolean canLoadMore) {

    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onNoNetwork() {

    }

    /**
     * Errors of any type and message are ignored as well, so failures routed to this view leave no
     * trace.
     */
    @Override
    public void showError(int type, String msg) {

    }
}
