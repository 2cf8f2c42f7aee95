package com.garretro.hm.hmyouzhu.ui.goods;

import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * 商品详情
 */

public final class GoodsDetailMapper implements Function<Object, HttpResult<GoodsGroupEntity>> {

    /**
     * Shared instance, since the mapper keeps no state; the constructor is private.
     */
    public static final GoodsDetailMapper INSTANCE = new GoodsDetailMapper();

    private GoodsDetailMapper() {
    }

    /**
     * Converts an HttpResult of GoodsInfoEntity into an HttpResult of GoodsGroupEntity, copying
     * code and message. When data is null, the result carries only code and message and its data
     * stays unset.
     */
    @Override
    public HttpResult<GoodsGroupEntity> apply(Object o) {
        //转化数据
        HttpResult<GoodsInfoEntity> result = (HttpResult<GoodsInfoEntity>) o;

        HttpResult<GoodsGroupEntity> groupResult = new HttpResult<>();
        groupResult.setCode(result.getCode());
        groupResult.setMsg(result.getMsg());

        GoodsInfoEntity goodsInfoEntity = result.getData();

        if (null != goodsInfoEntity) {
            //转换到GoodsGroupEntity
            GoodsGroupEntity goodsGroupEntity = new GoodsGroupEntity();
            goodsGroupEntity.setAgencyId(goodsInfoEntity.getAgencyId());
            goodsGroupEntity.setCityName(goodsInfoEntity.getCity());
            goodsGroupEntity.setCityId(goodsInfoEntity.getCityId());
            goodsGroupEntity.setCategoryId(goodsInfoEntity.getCategoryId());
            goodsGroupEntity.setpCategoryId(goodsInfoEntity.getpCategoryId());
            goodsGroupEntity.setCreateTime(goodsInfoEntity.getCreateTime());
            goodsGroupEntity.setDetails(goodsInfoEntity.getDetails());
            goodsGroupEntity.setExplain(goodsInfoEntity.getExplain());
            // Names cross over here: the group name comes from getName and the entity's name from
            // getTitle.
            goodsGroupEntity.setGroupName(goodsInfoEntity.getName());
            // The group id is the goods id, and the raw price below is the old price.
            goodsGroupEntity.setId(goodsInfoEntity.getGoodsId());
            goodsGroupEntity.setIsCollect(goodsInfoEntity.getIsCollect());
            goodsGroupEntity.setName(goodsInfoEntity.getTitle());
            goodsGroupEntity.setPrice(goodsInfoEntity.getPrice());
            goodsGroupEntity.setRawPrice(goodsInfoEntity.getOldPrice());
            goodsGroupEntity.setStatus(goodsInfoEntity.getStatus());
            goodsGroupEntity.setStock(goodsInfoEntity.getStock());
            goodsGroupEntity.setStoreId(goodsInfoEntity.getStoreId());
            goodsGroupEntity.setImageList(goodsInfoEntity.getImageList());

            goodsGroupEntity.setInstallAreas(goodsInfoEntity.getInstallAreas());
            goodsGroupEntity.setUnit(goodsInfoEntity.getUnit());
            goodsGroupEntity.setBusinessCost(goodsInfoEntity.getBusinessCost());

            //公共属性
            goodsGroupEntity.setMallAttributeKeyEntities(goodsInfoEntity.getMallAttributeKeyEntities());

            // The property list is assigned to the public field directly rather than through a
            // setter.
            goodsGroupEntity.mallPropertyEntities = goodsInfoEntity.getProList();
            //拼装sku
            ArrayList<GoodsGroupEntity.GoodsSkuBean> list = new ArrayList<>();
            // Exactly one SKU is built from the goods itself, with a buy count of 1.0 and the
            // goods' own price and old price. The resulting skuList always has one element
            // whenever data is present.
            GoodsGroupEntity.GoodsSkuBean skuBean = new GoodsGroupEntity.GoodsSkuBean();
            skuBean.setBuyNum(1.0);
            skuBean.setCreateTime(goodsInfoEntity.getCreateTime());
            skuBean.setGoodsId(goodsInfoEntity.getGoodsId());
            skuBean.setGoods(goodsInfoEntity);
            skuBean.setPrice(goodsInfoEntity.getPrice());
            skuBean.setOldPrice(goodsInfoEntity.getOldPrice());
            list.add(skuBean);
            goodsGroupEntity.setSkuList(list);

            groupResult.setData(goodsGroupEntity);
        }
        return groupResult;
    }

}
