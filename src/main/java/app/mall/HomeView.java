/*
 * Declares the view callbacks for banners, brand shops, a paged list of goods and an image, with
 * separate home and banner error messages. It also lets the caller ask the view to open a fragment
 * with a request code, on top of BaseView.
 */
package app.mall;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.model.GoodsNiceEntity;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.home.bean.ImageBean;

import java.util.List;

/**
 * @Description: 视图的抽象
 */
public interface HomeView extends BaseView {

    void showBanners(List<HomeBannerEntity> data);

    void showBrandShops(List<BrandShopEntity> data);

    void showNiceGoods(MultiPageEntity<GoodsNiceEntity> entity);

    void showImage(ImageBean data);

    void openFragment(BaseFragment fragment, int requestCode);

    void showHomeError(String errorMsg);
    void showBannerError(String errorMsg);

}
