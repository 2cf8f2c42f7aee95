/*
 * RxJava mapper whose behaviour is chosen by type. Type 0 caches and converts a goods group list,
 * and type 1 does the same for a paged result. Any other type runs an entry animation on
 * OrderFinalPayMentFragment. For the two goods types, obj is the DiskCache key and the raw
 * response is written as JSON before conversion.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderFinalPayMentFragment;

import java.util.ArrayList;
import java.util.List;

import app.cache.DiskCache;
import util.ListUtils;
import io.reactivex.functions.Function;
import app.toast.GsonHolder;

/**
 * 商品数据处理
 */

public final class GoodsResultMapper implements Function {

    /**
     * Selects the branch in apply: 0 for a plain list, 1 for a paged list, anything else for the
     * animation.
     */
    public final int type;
    /**
     * A String cache key for types 0 and 1, and an OrderFinalPayMentFragment for any other type; a
     * mismatch throws ClassCastException.
     */
    public final Object obj;

    public GoodsResultMapper(Object obj, int type) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public Object apply(Object httpResult) {
        HttpResult<List<GoodsGroupEntity>> result;
        String cacheKey;

        switch (type) {
            case 0:
                cacheKey = (String) obj;
                result = (HttpResult<List<GoodsGroupEntity>>) httpResult;

                // The unconverted response is cached regardless of its code, so the cache keeps
                // the group-entity form.
                String data = GsonHolder.getGson().toJson(result);
                DiskCache.getInstance().writeResponse(cacheKey, data);

                HttpResult<ArrayList<GoodsListEntity>> listResult = new HttpResult<>();
                listResult.setCode(result.getCode());
                listResult.setMsg(result.getMsg());
                listResult.setCache(result.isCache());

                List<GoodsGroupEntity> groupEntities = result.getData();

                if (ListUtils.isNotEmpty(groupEntities)) {
                    GoodsListEntity listEntity;
                    ArrayList<GoodsListEntity> entities = new ArrayList<>();
                    for (GoodsGroupEntity entity : groupEntities) {
                        listEntity = new GoodsListEntity();
                        // Unlike GoodsListMapper, id stays the group id here and goodsId is set
                        // separately.
                        listEntity.setGroupGoods(entity.getName());
                        listEntity.setGoodsId(entity.getGoodsId());
                        listEntity.setId(entity.getId());
                        listEntity.setThumbnail(entity.thumbnail);

                        List<String> imageList = entity.getImageList();
                        if (ListUtils.isNotEmpty(imageList)) {
                            // Only the first image is shown; with none the image stays unset.
                            listEntity.setImage(imageList.get(0));
                        }

                        listEntity.setName(entity.getGroupName());
                        listEntity.setOldPrice(entity.getRawPrice());
                        listEntity.setPrice(entity.getPrice());
                        listEntity.setInternalPrice(entity.getInternalPrice());
                        listEntity.setStock(entity.getStock());
                        // Plain list items are marked type 1.
                        listEntity.setType(1);

                        entities.add(listEntity);
                    }
                    listResult.setData(entities);
                }

                return listResult;
            case 1:
                cacheKey = (String) obj;

                HttpResult<MultiPageEntity<GoodsGroupEntity>> pageResult = (HttpResult<MultiPageEntity<GoodsGroupEntity>>) httpResult;

                // The whole paged response, including its paging flags, is cached under the key.
                String pageJson = GsonHolder.getGson().toJson(pageResult);
                DiskCache.getInstance().writeResponse(cacheKey, pageJson);

                HttpResult<MultiPageEntity<GoodsListEntity>> listPageResult = new HttpResult<>();
                listPageResult.setCode(pageResult.getCode());
                listPageResult.setMsg(pageResult.getMsg());
                listPageResult.setCache(pageResult.isCache());

                MultiPageEntity<GoodsGroupEntity> multiPageEntity = pageResult.getData();
                // With no page data, listPageResult carries code, message and cache flag but no data.
                if (multiPageEntity != null) {
                    MultiPageEntity<GoodsListEntity> listPage = new MultiPageEntity<>();
                    // Paging state (last-page flag, last page and cache flag) is copied even when
                    // the page list is empty, so the caller can still tell whether to load more.
                    listPage.setIsLastPage(multiPageEntity.isIsLastPage());
                    listPage.setLastPage(multiPageEntity.getLastPage());
                    listPage.setCache(multiPageEntity.isCache());

                    List<GoodsGroupEntity> pageGroups = multiPageEntity.getList();
                    // An empty or null page list leaves listPage's list unset.
                    if (ListUtils.isNotEmpty(pageGroups)) {
                        GoodsListEntity listEntity;
                        ArrayList<GoodsListEntity> pageEntities = new ArrayList<>();
                        for (GoodsGroupEntity entity : pageGroups) {
                            listEntity = new GoodsListEntity();
                            listEntity.setGroupGoods(entity.getName());
                            listEntity.setId(entity.getId());

                            List<String> imageList = entity.getImageList();
                            if (ListUtils.isNotEmpty(imageList)) {
                                listEntity.setImage(imageList.get(0));
                            }

                            listEntity.setName(entity.getGroupName());
                            listEntity.setOldPrice(entity.getRawPrice());
                            listEntity.setPrice(entity.getPrice());
                            // Internal price is taken from the first SKU here, not from the group.
                            // With no SKUs the internal price is left unset.
                            if (ListUtils.isNotEmpty(entity.getSkuList())) {
                                listEntity.setInternalPrice(entity.getSkuList().get(0).getInternalPrice());
                            }
                            listEntity.setStock(entity.getStock());
                            // Paged items are marked type 2, so consumers can tell them from the
                            // plain-list items of type 1.
                            listEntity.setType(2);

                            pageEntities.add(listEntity);
                        }
                        listPage.setList(pageEntities);
                    }

                    listPageResult.setData(listPage);
                }


                return listPageResult;
        }

        // Here the input is an Integer passed to the fragment's animation, and the empty string is
        // returned only so the mapper emits a value.
        OrderFinalPayMentFragment.animateContentIn((OrderFinalPayMentFragment) obj, (Integer) httpResult);
        return "";
    }
}
