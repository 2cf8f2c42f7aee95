/*
 * Binds an order's goods row for a warranty list: product image, name, SKU spec, quantity and a
 * warranty-period line built from formatted dates.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import app.util3.DateDbModule;
import app.util3.PriceFormat;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;

import java.util.List;

public class QualityGoodsAdapter extends CommonAdapter {
    public QualityGoodsAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        OrderGoodsEntity goodsEntity = (OrderGoodsEntity) item;
        // The goods image URL is loaded with the generic placeholder drawable passed in for the
        // loading state.
        holder.setImageUrl(R.id.iv_goods_avatar, goodsEntity.getGoodsImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_goods_name, goodsEntity.getGoodsName());
        holder.setText(R.id.tv_goods_spec, String.format("规格：%1$s", goodsEntity.getSkuName()));
        // The quantity is run through PriceFormat.formatPlain before being inserted into the
        // label.
        holder.setText(R.id.tv_goods_amount, String.format("数量：%1$s", PriceFormat.formatPlain(goodsEntity.getNum())));
        holder.setText(R.id.tv_quality_date, String.format("质保期限：%1$s至%2$s",DateDbModule.formatDate(goodsEntity.getCreateTime()),DateDbModule.formatDate(goodsEntity.getCreateTime())));
    }

}
