/*
 * Callbacks the brand-shop presenter drives: one show method per result and one error method per
 * request, each error method getting either the server's message or the fixed "data is empty"
 * text.
 */
package app.brand.ui;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.List;

public interface BrandShopView extends BaseView {
    /**
     * Receives only the page's list, without its paging data.
     */
    void showRecommendList(List<BrandShopEntity> data);

    void showClassifyList(List<ClassifyListEntity> data);

    void showSmallClassify(List<ClassifyListEntity> data);

    void showNearbyShops(BrandShopEntity data);

    void showShopList(MultiPageEntity<BrandShopEntity> data);

    void showRecommendError(String errmsg);

    void showClassifyError(String errmsg);

    void showNearbyError(String errmsg);

    void showSmallClassifyError(String errmsg);

    void showShopListError(String errmsg);
}
