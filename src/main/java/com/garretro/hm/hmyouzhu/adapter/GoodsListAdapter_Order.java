/*
 * Binds goods rows for an order list through CommonAdapter.convertView, setting the thumbnail,
 * group name, group goods text and a struck-through old price.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import util.ListUtils;
import app.ui.listeners.OrderListHelper;

import java.util.List;

public class GoodsListAdapter_Order extends CommonAdapter {
    public GoodsListAdapter_Order(Context context, List datas, int item_res) {
        super(context, datas, item_res);
    }

    @Override
    protected void convertView(ViewHolder holder, Object object, int position) {

        // Each data item must be a GoodsListEntity, or this cast throws ClassCastException.
        GoodsListEntity model = (GoodsListEntity) object;


        String thumb = "";

        String imageUrl = model.getImage();
        if (ListUtils.isNotEmpty(imageUrl)) {
            thumb = imageUrl.split(",")[0];
        }

        holder.setImageUrl(R.id.iv_goods_avatar,  model.getThumbnail(),R.drawable.icon_placeholder);
        holder.setText(R.id.tv_group_name, model.getName());
        holder.setText(R.id.tv_goods_name, model.getGroupGoods());
        // The view returned here is then struck through and its text set to the old price, e.g.
        // 99.0 shows as "¥99.0".
        TextView tvPrice = (TextView) OrderListHelper.bindFormattedText("¥%1$s", new Object[]{model.getPrice()}, holder, R.id.tv_goods_price, R.id.tv_old_price);
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setText(String.format("¥%1$s", model.getOldPrice()));
    }


}
