/*
 * A reactive Function whose work depends on the type code given with its target. With type 0 it
 * writes the raw response to the disk cache under a String key, then maps goods group entities
 * into a new HttpResult of GoodsListEntity items. Any other type starts a RecyclerView screenshot
 * of an order submit fragment and emits an empty string. The target must match the branch, or the
 * cast in apply throws ClassCastException.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.order.view.CopyFragmentImageBinder;
import app.order.view.LocalGoodsImageUpdater;
import app.cache.DiskCache;
import util.ListUtils;
import io.reactivex.functions.Function;
import app.toast.GsonHolder;
import app.util3.ViewShot;

import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public final class AmountCallback implements Function {
    /**
     * 0 selects caching and mapping, 1 the copy fragment capture, and every other value the fucai
     * fragment capture.
     */
    public final int type;
    public final Object target;

    public AmountCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (type) {
            case 0:
                String cacheKey = (String) target;
                HttpResult httpResult = (HttpResult) input;
                // The full server response is cached before mapping, so the cache keeps the
                // original shape and not the mapped list.
                DiskCache.getInstance().writeResponse(cacheKey, GsonHolder.getGson().toJson(httpResult));
                // The new result copies code, msg and the cache flag. Its data stays unset when
                // ListUtils.isNotEmpty rejects the group list.
                HttpResult goodsResult = new HttpResult();

                goodsResult.setCode(httpResult.getCode());
                goodsResult.setMsg(httpResult.getMsg());
                goodsResult.setCache(httpResult.isCache());
                List<GoodsGroupEntity> goodsGroupEntities = (List) httpResult.getData();
                if (ListUtils.isNotEmpty(goodsGroupEntities)) {
                    ArrayList goodsList = new ArrayList<>();
                    for (GoodsGroupEntity goodsGroupEntity : goodsGroupEntities) {
                        GoodsListEntity goodsListEntity = new GoodsListEntity();
                        // The group entity's name goes to groupGoods and its groupName to name;
                        // rawPrice becomes oldPrice.
                        goodsListEntity.setGroupGoods(goodsGroupEntity.getName());
                        goodsListEntity.setGoodsId(goodsGroupEntity.getGoodsId());
                        goodsListEntity.setId(goodsGroupEntity.getId());
                        goodsListEntity.setThumbnail(goodsGroupEntity.thumbnail);
                        List<String> imageList = goodsGroupEntity.getImageList();
                        // Only the first image is kept. With no images, image stays unset.
                        if (ListUtils.isNotEmpty(imageList)) {
                            goodsListEntity.setImage(imageList.get(0));
                        }
                        goodsListEntity.setName(goodsGroupEntity.getGroupName());
                        goodsListEntity.setOldPrice(goodsGroupEntity.getRawPrice());
                        goodsListEntity.setPrice(goodsGroupEntity.getPrice());
                        goodsListEntity.setInternalPrice(goodsGroupEntity.getInternalPrice());
                        goodsListEntity.setStock(goodsGroupEntity.getStock());
                        // Every mapped entry is marked type 1. For example, three groups in give
                        // three type-1 goods out, in the same order.
                        goodsListEntity.setType(1);
                        goodsList.add(goodsListEntity);
                    }
                    goodsResult.setData(goodsList);
                }
                return goodsResult;
            case 1:
                OrderSubmitFragment_copy orderSubmitFragment_copy = (OrderSubmitFragment_copy) target;
                Integer copyValue = (Integer) input;
                ViewShot.captureRecyclerView(orderSubmitFragment_copy.rv_order_goods, new CopyFragmentImageBinder(orderSubmitFragment_copy));
                // The capture is started and an empty string is returned as the next value.
                return "";
            default:
                OrderSubmitFragment_fucai orderSubmitFragment_fucai = (OrderSubmitFragment_fucai) target;
                Integer fucaiValue = (Integer) input;
                ViewShot.captureRecyclerView(orderSubmitFragment_fucai.rvOrderGoods, LocalGoodsImageUpdater.MODE_SAFE_COPY);
                return "";
        }
    }
}
