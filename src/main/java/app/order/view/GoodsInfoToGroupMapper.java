/*
 * Converts a single-goods HTTP result into a goods-group result so group-based screens can show
 * one goods item. The response code and message are always copied. When data is present, the goods
 * fields are mapped onto a new group that carries exactly one SKU. A shared stateless instance
 * serves all calls.
 */
package app.order.view;

import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public final class GoodsInfoToGroupMapper implements Function<Object, HttpResult<GoodsGroupEntity>> {
    /**
     * The mapper holds no fields, so this one instance can be reused across streams and threads.
     */
    public static final GoodsInfoToGroupMapper INSTANCE = new GoodsInfoToGroupMapper();

    private GoodsInfoToGroupMapper() {
    }

    @Override public HttpResult<GoodsGroupEntity> apply(Object result) {
        // Unchecked cast: an input that is not an HttpResult throws ClassCastException, while a
        // result with a different payload type only fails later when its data is read.
        HttpResult<GoodsInfoEntity> src = (HttpResult<GoodsInfoEntity>) result;
        HttpResult<GoodsGroupEntity> dest = new HttpResult<>();
        //起始赋值
        dest.setCode(src.getCode());
        dest.setMsg(src.getMsg());
        GoodsInfoEntity info = src.getData();
        // With null data the result keeps its code and message but has no data set.
        if (info != null) {
            GoodsGroupEntity group = new GoodsGroupEntity();
            group.setAgencyId(info.getAgencyId());
            group.setCityName(info.getCity());
            group.setCityId(info.getCityId());
            group.setCreateTime(info.getCreateTime());
            group.setDetails(info.getDetails());
            group.setExplain(info.getExplain());
            // The goods name fills both groupName and name, so the group shows the same title
            // twice.
            group.setGroupName(info.getName());
            group.setId(info.getGoodsId());
            group.setIsCollect(info.getIsCollect());
            group.setName(info.getName());
            group.setPrice(info.getPrice());
            // The old price maps to the group's raw price and again to the SKU's old price below.
            group.setRawPrice(info.getOldPrice());
            group.setStatus(info.getStatus());
            group.setStock(info.getStock());
            group.setStoreId(info.getStoreId());
            group.setImageList(info.getImageList());
            group.setInstallAreas(info.getInstallAreas());
            group.setProList(info.getProList());
            List<GoodsGroupEntity.GoodsSkuBean> skuList = new ArrayList<>();
            GoodsGroupEntity.GoodsSkuBean skuBean = new GoodsGroupEntity.GoodsSkuBean();
            // The single SKU defaults to a quantity of 1.0 and wraps the original goods object as
            // its goods.
            skuBean.setBuyNum(1.0);
            skuBean.setCreateTime(info.getCreateTime());
            skuBean.setGoodsId(info.getGoodsId());
            skuBean.setGoods(info);
            skuBean.setPrice(info.getPrice());
            skuBean.setOldPrice(info.getOldPrice());
            skuList.add(skuBean);
            group.setSkuList(skuList);
            dest.setData(group);
        }
        return dest;
    }
}
