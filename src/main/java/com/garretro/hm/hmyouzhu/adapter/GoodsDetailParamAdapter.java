/*
 * Binds each goods parameter as a two-column row, with the name on the left and the value on the
 * right.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.local.GoodsParams;

import java.util.List;

public class GoodsDetailParamAdapter extends CommonAdapter<GoodsParams> {

    public GoodsDetailParamAdapter(Context context, List<GoodsParams> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, GoodsParams params, int position) {
        // The row holds only these two texts, so nothing from a previous binding needs clearing.
        holder.setText(R.id.item_goods_param_tv_left, params.name);
        holder.setText(R.id.item_goods_param_tv_right, params.value);
    }
}
