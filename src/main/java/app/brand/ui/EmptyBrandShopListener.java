/*
 * Implements BrandShopView with every callback left empty, so any results, errors and loading
 * signals sent to it are dropped. An instance can be passed wherever a BrandShopView is required
 * and nothing should react. Because the class and its methods are not final, a subclass can
 * override only the callbacks it needs.
 */
package app.brand.ui;

import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.List;

public class EmptyBrandShopListener implements BrandShopView {
    @Override
    public void onNoNetwork() {
    }

    @Override
    public void showClassifyError(String errmsg) {
    }

    @Override
    public void showClassifyList(List<ClassifyListEntity> list) {
    }

    @Override
    public void showNearbyError(String errmsg) {
    }

    @Override
    public void showNearbyShops(BrandShopEntity brandShopEntity) {
    }

    @Override
    public void showRecommendError(String errmsg) {
    }

    @Override
    public void showRecommendList(List<BrandShopEntity> list) {
    }

    @Override
    public void showShopList(MultiPageEntity<BrandShopEntity> multiPageEntity) {
    }

    @Override
    public void showShopListError(String errmsg) {
    }

    @Override
    public void showSmallClassify(List<ClassifyListEntity> list) {
    }

    @Override
    public void showSmallClassifyError(String errmsg) {
    }

    @Override
    public void onRequestError() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(int type, String msg) {
    }
}
