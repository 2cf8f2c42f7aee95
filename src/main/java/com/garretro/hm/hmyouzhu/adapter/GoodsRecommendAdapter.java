/*
 * Binds recommended goods rows: the first entry of the image list is used as the picture, with a
 * fallback to the thumbnail when that list is null or empty. The goods name is taken from
 * getGroupGoods.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;

import java.util.List;

/**
 * 商品图片等
 */

public class GoodsRecommendAdapter extends CommonAdapter {

    public GoodsRecommendAdapter(Context context, List datas, int item_res) {
        super(context, datas, item_res);
    }

    @Override
    protected void convertView(ViewHolder holder, Object object, int position) {

        // Every data item must be a GoodsListEntity.
        GoodsListEntity model = (GoodsListEntity) object;
        if (model.getImageList() != null && model.getImageList().size() > 0) {
            String thumb = model.getImageList().get(0);
            holder.setImageUrl(R.id.iv_goods_avatar, thumb, R.drawable.icon_placeholder);
        }else{
            holder.setImageUrl(R.id.iv_goods_avatar,model.getThumbnail(),R.drawable.icon_placeholder);
        }
        holder.setText(R.id.tv_goods_name, model.getGroupGoods());
    }
}
