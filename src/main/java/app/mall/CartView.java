/*
 * Declares the callbacks CartPresenter drives: error and message display, a goods group paired
 * with its requesting position, the converted cart list, the select-all state and a second loading
 * indicator.
 */
package app.mall;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;

import java.util.List;

/**
 * @Description: 购物车视图
 */
public interface CartView extends BaseView {

    void showError(String errorMsg);
    void showGoodsGroup(GoodsGroupEntity data, int position);
    void showMessage(String message);
    void showSuccess();
    void showSaveError(String message);
    void showCartList(List<ShoppingCarEntity> arrayList);
    void setSelectAll(boolean selectAll);
    void hideLoading2();
}
