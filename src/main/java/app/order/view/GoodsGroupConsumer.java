/*
 * RxJava consumer whose kind picks how a server result is handled. Kind 0 hands the HttpResult and
 * the target fragment to the static OrderDetailFragment_copy.onCancelRefundResult. Any other kind
 * treats the target as an OrderListEntity and fills the fetched GoodsGroupEntity in place. Each
 * SKU gets the quantity and SKU name of the order line with the same goods id. Each install area
 * whose name matches one of the order's places is marked selected. Nothing is returned, so the
 * merged data is seen only by code holding the same GoodsGroupEntity.
 */
package app.order.view;

import util.ListUtils;

import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment_copy;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class GoodsGroupConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public GoodsGroupConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        switch (this.kind) {
            case 0:
                OrderDetailFragment_copy.onCancelRefundResult((OrderDetailFragment_copy) this.target, (HttpResult) result);
                return;
            default:
                // copy the order's quantities, SKU names and install places onto the fetched goods group
                OrderListEntity orderListEntity = (OrderListEntity) this.target;
                // The result is cast to HttpResult before the null check, so it must be an
                // HttpResult even when its data is null; null data skips all merging.
                GoodsGroupEntity goodsGroupEntity = (GoodsGroupEntity) ((HttpResult) result).getData();
                if (goodsGroupEntity != null) {
                    List<GoodsGroupEntity.GoodsSkuBean> skuList = goodsGroupEntity.getSkuList();
                    List<OrderGoodsEntity> list = orderListEntity.getList();
                    // The SKU merge runs only when ListUtils reports both lists as non-empty;
                    // otherwise the SKUs keep their server values.
                    if (ListUtils.isNotEmpty(skuList) && ListUtils.isNotEmpty(list)) {
                        for (GoodsGroupEntity.GoodsSkuBean goodsSkuBean : skuList) {
                            for (OrderGoodsEntity next : list) {
                                // The first order line with the same goods id wins and the break
                                // skips the rest. For example, a SKU with id 5 against order lines
                                // (id 3, num 1), (id 5, num 2), (id 5, num 4) gets buy number 2.
                                // SKUs with no match are left untouched.
                                if (goodsSkuBean.getGoodsId() == next.getGoodsId()) {
                                    goodsSkuBean.setBuyNum(next.getNum());
                                    goodsSkuBean.setSkuName(next.getSkuName());
                                    break;
                                }
                            }
                        }
                    }
                    List<InstallAreaEntity> installAreas = goodsGroupEntity.getInstallAreas();
                    List<String> placeList = orderListEntity.getPlaceList();
                    if (ListUtils.isNotEmpty(installAreas) && ListUtils.isNotEmpty(placeList)) {
                        for (InstallAreaEntity installAreaEntity : installAreas) {
                            for (String place : placeList) {
                                // An area is only ever set to selected here, never cleared, so
                                // areas with no matching place keep whatever flag the server sent.
                                if (ListUtils.equalsText(place, installAreaEntity.getAreaName())) {
                                    installAreaEntity.setSelected(true);
                                    break;
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
