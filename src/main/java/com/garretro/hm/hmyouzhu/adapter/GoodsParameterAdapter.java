/*
 * Fills a parameter table by writing each GoodsProEntity's name and value into two text views of a
 * CommonAdapter row.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsProEntity;

import java.util.List;

public class GoodsParameterAdapter extends CommonAdapter {

    public GoodsParameterAdapter(Context context, List datas, int item_res) {
        super(context, datas, item_res);
    }

    @Override
    protected void convertView(ViewHolder holder, Object object, int position) {
        // Every data item must be a GoodsProEntity, or the cast throws.
        GoodsProEntity model = (GoodsProEntity) object;
        holder.setText(R.id.tv_parameter_name, model.getName());
        holder.setText(R.id.tv_parameter_value, model.getValue());
    }
}
