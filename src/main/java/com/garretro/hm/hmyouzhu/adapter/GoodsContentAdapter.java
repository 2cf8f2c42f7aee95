/*
 * Binds each category into a tile that shows only its picture, loaded as a rounded image with a
 * category placeholder drawable.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import java.util.List;

public class GoodsContentAdapter extends CommonAdapter<ClassifyListEntity> {

    public GoodsContentAdapter(Context context, List<ClassifyListEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, ClassifyListEntity entity, int position) {
        // No text is bound, so the category name does not appear in this tile.
        holder.setRoundImageUrl(R.id.iv_classify_avatar, entity.getCategoryPic(), R.drawable.list_goods_classify_place);
    }
}
