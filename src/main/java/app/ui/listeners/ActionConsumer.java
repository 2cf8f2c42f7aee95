/*
 * Applies each value passed to accept to the target captured at construction, in the branch picked
 * by caseIndex. Cases 0 and 1 store text as a cart item's remark. Cases 2, 3 and 5 pass the value
 * to static fragment handlers. Case 4 merges an order into a loaded goods group, and any other
 * index stores a head image path for the current user.
 */
package app.ui.listeners;


import util.ListUtils;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.ui.kf.LyFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.person.AuthenticationFragment;

import java.io.File;
import java.util.List;

import app.util.AppUtils;
import app.util3.UserDataHelper;
import io.reactivex.functions.Consumer;

/**
 * One Consumer serving several callbacks. caseIndex picks the branch and fixes the runtime
 * types expected of target and value. A mismatched pair fails with ClassCastException inside
 * accept.
 */
public final class ActionConsumer implements Consumer {
    /**
     * Fixed at construction. Only 0 to 5 have their own branch, and every other value, negative
     * ones included, takes the default branch.
     */
    public final int caseIndex;
    /**
     * What the branch acts on: a cart bean, a fragment, an order or a File, depending on
     * caseIndex.
     */
    public final Object target;

    public ActionConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0:
                ((MallCarBean) target).setRemark(((CharSequence) value).toString());
                break;
            case 1:
                ((ShoppingCarEntity) target).setRemark(((CharSequence) value).toString());
                break;
            case 2:
                LyFragment.handleSelectedFile((LyFragment) target, (String) value);
                break;
            case 3:
                FuCaiGoodsFragment.updateDeleteIconVisibility((FuCaiGoodsFragment) target, (CharSequence) value);
                break;
            case 4: {
                // Copy the order's buy counts and chosen install areas onto the loaded goods group
                OrderListEntity order = (OrderListEntity) target;
                // The group is the HttpResult payload. A null payload skips both merges below.
                GoodsGroupEntity data = (GoodsGroupEntity) ((HttpResult) value).getData();
                if (data != null) {
                    List<GoodsGroupEntity.GoodsSkuBean> skuList = data.getSkuList();
                    List<OrderGoodsEntity> goodsList = order.getList();
                    if (ListUtils.isNotEmpty(skuList) && ListUtils.isNotEmpty(goodsList)) {
                        // For each SKU the first order line with the same goods id wins, because
                        // of the inner break. Given lines for goods 7 with counts 2 then 5, the
                        // SKU for goods 7 gets buy count 2 and that line's SKU name. SKUs with no
                        // matching line keep their values.
                        for (GoodsGroupEntity.GoodsSkuBean sku : skuList) {
                            for (OrderGoodsEntity goods : goodsList) {
                                if (sku.getGoodsId() == goods.getGoodsId()) {
                                    sku.setBuyNum(goods.getNum());
                                    sku.setSkuName(goods.getSkuName());
                                    break;
                                }
                            }
                        }
                    }
                    List<InstallAreaEntity> installAreas = data.getInstallAreas();
                    List<String> placeList = order.getPlaceList();
                    if (ListUtils.isNotEmpty(installAreas) && ListUtils.isNotEmpty(placeList)) {
                        // An area is marked selected when any place name matches it through
                        // ListUtils.equalsText. Unmatched areas are not cleared, so selections
                        // already set stay.
                        for (InstallAreaEntity area : installAreas) {
                            for (String place : placeList) {
                                if (ListUtils.equalsText(place, area.getAreaName())) {
                                    area.setSelected(true);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 5:
                AuthenticationFragment.startUpload((AuthenticationFragment) target, (String) value);
                break;
            default: {
                File file = (File) target;
                // Only a successful result touches stored data. The current user is read, given
                // the local file's path as head image, and saved back, so the saved copy holds the
                // new path.
                if (((HttpResult) value).isSuccess()) {
                    UserInfoEntity userInfo = UserDataHelper.getCurrentUser();
                    userInfo.setHeadImage(file.getPath());
                    UserDataHelper.saveUser(userInfo);
                }
            }
        }
    }
}
