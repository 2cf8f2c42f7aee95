/*
 * Opens the goods detail screen when a goods row is tapped. It reaches the owning fragment through
 * the adapter's count-change listener, reloads the row at the stored position, and passes the
 * row's type and id in a Bundle.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;

/** 商品行点击：进入商品详情 Fragment */
class GoodsItemClickListener implements View.OnClickListener {
    final KaiGuanAdapter adapter;
    final GoodsListEntity entity;
    final int position;

    GoodsItemClickListener(KaiGuanAdapter adapter, GoodsListEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (entity != null) {
            KaiGuanAdapter.CountChangeListener listener = adapter.listener;
            int pos = position;
            // The adapter's listener must be a GoodsCountListener, or this cast
            // throws ClassCastException.
            FuCaiGoodsFragment.GoodsCountListener fcl = (FuCaiGoodsFragment.GoodsCountListener) listener;
            if (fcl.fragment.goodsAdapter != null) {
                // The row is read again from the fragment's adapter by position. The captured
                // entity only decides whether the click is handled at all.
                GoodsListEntity entity = (GoodsListEntity) fcl.fragment.goodsAdapter.getItem(pos);
                Bundle bundle = new Bundle();
                // Type 1 maps to 2 and every other type maps to 1; for example, 3 gives 1.
                bundle.putInt("type", entity.getType() == 1 ? 2 : 1);
                bundle.putBoolean("isKaiGuan", true);
                bundle.putInt("goods_id", entity.getGoodsId());
                fcl.fragment.start(GoodsDetailFragment_.newInstance(bundle));
            }
        }
    }
}
