/*
 * Fills one cart goods row with image, name, spec, quantity, unit price, item count and subtotal.
 * Only the bound CarGoodsBean's data is used.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import app.util3.PriceFormat;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;

import java.util.List;

public class OrderCarGoodsAdapter extends CommonAdapter {
    public OrderCarGoodsAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convertView(ViewHolder viewHolder, Object item, int position) {
        MallCarBean.CarGoodsBean carGoodsBean = (MallCarBean.CarGoodsBean) item;
        viewHolder.setImageUrl(R.id.iv_goods_avatar, carGoodsBean.getGoodsImage(), R.drawable.icon_placeholder);
        viewHolder.setText(R.id.tv_goods_name, carGoodsBean.getGoodsName());
        viewHolder.setText(R.id.tv_goods_spec, carGoodsBean.getSkuName());
        viewHolder.setText(R.id.tv_goods_amount, String.format("数量：%1$s", PriceFormat.formatPlain(carGoodsBean.getBuyNum())));
        // The price goes through %1$s, so it prints as Java's default double text, such as 12.5,
        // rather than with two fixed decimals.
        viewHolder.setText(R.id.tv_goods_price, String.format("¥%1$s/%2$s", Double.valueOf(carGoodsBean.getPrice()), carGoodsBean.getUnit()));
        viewHolder.setText(R.id.tv_rp_total, "共计" + PriceFormat.formatPlain(carGoodsBean.getBuyNum()) + "件商品");
        // The subtotal is parseMoney of the buy count, converted to double and multiplied by the
        // price, then printed with two decimals. For example, 3 times 12.5 shows ¥37.50. %.2f uses
        // the default locale, so the decimal separator follows the device settings.
        viewHolder.setText(R.id.tv_reporter, "小计: " + String.format("¥%.2f", Double.valueOf(((double) PriceFormat.parseMoney(carGoodsBean.getBuyNum())) * carGoodsBean.getPrice())));
    }
}
