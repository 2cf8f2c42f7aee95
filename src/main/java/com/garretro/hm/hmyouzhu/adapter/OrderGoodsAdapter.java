/*
 * Binds a plain, read-only goods row: image, name, spec, quantity and price.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import app.util3.PriceFormat;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;

import java.util.List;

public class OrderGoodsAdapter extends CommonAdapter<OrderGoodsEntity> {


    /**
     * Private and assigned only here, so it always holds "defualt" and the bottom area is hidden
     * on every bind.
     */
    private String mode = "defualt";

    public OrderGoodsAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, OrderGoodsEntity o, int position) {
        OrderGoodsEntity goodsEntity = o;
        holder.setImageUrl(R.id.iv_goods_avatar, goodsEntity.getGoodsImage(), R.drawable.icon_placeholder);

        holder.setText(R.id.tv_goods_name, goodsEntity.getGoodsName());

        //规格
        holder.setText(R.id.tv_goods_spec, String.format("%1$s", goodsEntity.getSkuName()));
        holder.setText(R.id.tv_goods_amount, String.format("数量：%1$s", PriceFormat.formatPlain(goodsEntity.getNum())));

        holder.setText(R.id.tv_goods_price, String.format("¥%1$s", goodsEntity.getPrice()));
        // Any mode other than "isFinal" hides rl_buttom. Nothing here shows it again, so a
        // recycled row keeps it hidden.
        if (!"isFinal".equals(mode)) {

            holder.setVisible(R.id.rl_buttom, false);
        }

    }
}
