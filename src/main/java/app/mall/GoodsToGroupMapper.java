/*
 * RxJava mapping function that turns an HttpResult carrying a single GoodsInfoEntity into a new
 * HttpResult carrying a GoodsGroupEntity, so that one goods item can reach code that expects a
 * group. Code and message are always copied. Data is filled only when the input has data. The
 * group is given exactly one SKU, which wraps the original goods.
 */
package app.mall;

import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public final class GoodsToGroupMapper implements Function<Object, HttpResult<GoodsGroupEntity>> {
    public static final GoodsToGroupMapper INSTANCE = new GoodsToGroupMapper();

    private GoodsToGroupMapper() {
    }

    @Override
    public final HttpResult<GoodsGroupEntity> apply(Object it) {
        // Input that is not an HttpResult, or data of another type at the next cast, throws
        // ClassCastException.
        HttpResult in = (HttpResult)it;
        HttpResult result = new HttpResult();
        result.setCode(in.getCode());
        result.setMsg(in.getMsg());

        GoodsInfoEntity entity = (GoodsInfoEntity) in.getData();

        if (entity!=null) {
            GoodsGroupEntity goodsGroupEntity = new GoodsGroupEntity();
            goodsGroupEntity.setAgencyId(entity.getAgencyId());
            goodsGroupEntity.setCityName(entity.getCity());
            goodsGroupEntity.setCityId(entity.getCityId());
            goodsGroupEntity.setCreateTime(entity.getCreateTime());
            goodsGroupEntity.setDetails(entity.getDetails());
            goodsGroupEntity.setExplain(entity.getExplain());
            // The goods name fills both the group name and the plain name.
            goodsGroupEntity.setGroupName(entity.getName());
            // The goods id is reused as the group id.
            goodsGroupEntity.setId(entity.getGoodsId());
            goodsGroupEntity.setIsCollect(entity.getIsCollect());
            goodsGroupEntity.setName(entity.getName());
            goodsGroupEntity.setPrice(entity.getPrice());
            goodsGroupEntity.setRawPrice(entity.getOldPrice());
            goodsGroupEntity.setStatus(entity.getStatus());
            goodsGroupEntity.setStock(entity.getStock());
            goodsGroupEntity.setStoreId(entity.getStoreId());
            goodsGroupEntity.setImageList(entity.getImageList());
            goodsGroupEntity.setInstallAreas(entity.getInstallAreas());
            goodsGroupEntity.setProList(entity.getProList());

            ArrayList<GoodsGroupEntity.GoodsSkuBean> skuList = new ArrayList<>();
            // The single SKU has its buy quantity preset to 1.0, copies price and old price, and
            // keeps a reference to the goods object itself.
            GoodsGroupEntity.GoodsSkuBean skuBean = new GoodsGroupEntity.GoodsSkuBean();
            skuBean.setBuyNum(1.0);
            skuBean.setCreateTime(entity.getCreateTime());
            skuBean.setGoodsId(entity.getGoodsId());
            skuBean.setGoods(entity);
            skuBean.setPrice(entity.getPrice());
            skuBean.setOldPrice(entity.getOldPrice());
            skuList.add(skuBean);
            goodsGroupEntity.setSkuList(skuList);

            result.setData(goodsGroupEntity);
        }
        // With null input data, the result still returns, carrying only code and message.
        return result;
    }
}
