/*
 * RxJava mapper that caches a goods group list response and turns it into a list of
 * GoodsListEntity for display. It writes the raw response as JSON to DiskCache under the key given
 * at construction, then copies code, message and cache flag and converts each group into one list
 * item.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import app.cache.DiskCache;
import util.ListUtils;
import io.reactivex.functions.Function;
import app.toast.GsonHolder;

/**
 * Raw Function; the input is cast unchecked to HttpResult of a GoodsGroupEntity list.
 */
public final class GoodsListMapper implements Function {

    public final String cacheKey;

    public GoodsListMapper(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public Object apply(Object httpResult) {
        HttpResult<List<GoodsGroupEntity>> result = (HttpResult<List<GoodsGroupEntity>>) httpResult;

        // The cache holds the response in its group-entity form, and it is written before
        // conversion and regardless of the response code.
        String data = GsonHolder.getGson().toJson(result);
        DiskCache.getInstance().writeResponse(cacheKey, data);

        HttpResult<ArrayList<GoodsListEntity>> listResult = new HttpResult<>();
        listResult.setCode(result.getCode());
        listResult.setMsg(result.getMsg());
        listResult.setCache(result.isCache());

        List<GoodsGroupEntity> groupEntities = result.getData();

        // A null or empty group list leaves listResult's data unset rather than setting an empty
        // list.
        if (ListUtils.isNotEmpty(groupEntities)) {
            GoodsListEntity listEntity;
            ArrayList<GoodsListEntity> entities = new ArrayList<>();
            for (GoodsGroupEntity entity : groupEntities) {
                listEntity = new GoodsListEntity();
                listEntity.setGroupGoods(entity.getName());
                // This id is overwritten further down with the goods id, so each item's final id
                // is getGoodsId().
                listEntity.setId(entity.getId());

                List<String> imageList = entity.getImageList();
                if (ListUtils.isNotEmpty(imageList)) {
                    // Only the first image is used; with no images the item's image stays unset.
                    listEntity.setImage(imageList.get(0));
                }

                // The item's name is the group name, while setGroupGoods above receives the
                // group's own name.
                listEntity.setName(entity.getGroupName());
                listEntity.setOldPrice(entity.getRawPrice());
                listEntity.setPrice(entity.getPrice());
                listEntity.setInternalPrice(entity.getInternalPrice());
                listEntity.setStock(entity.getStock());
                // Items from this mapper are marked type 1.
                listEntity.setType(1);
                listEntity.setThumbnail(entity.thumbnail);
                listEntity.setAgencyId(entity.getAgencyId());
                listEntity.setCityId(entity.getCityId());
                listEntity.setGoodsId(entity.getGoodsId());
                listEntity.setId(entity.getGoodsId());
                listEntity.setCategoryId(entity.getCategoryId());
                listEntity.setpCategoryId(entity.getpCategoryId());
                entities.add(listEntity);
            }
            listResult.setData(entities);
        }
        return listResult;
    }
}
