/*
 * Shows each data item, which must be a plain String, in the tv_goods_tag text view.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

public class GoodsTagAdapter extends CommonAdapter {

    public GoodsTagAdapter(Context context, List datas, int item_res) {
        super(context, datas, item_res);
    }

    @Override
    protected void convertView(ViewHolder holder, Object object, int position) {
        // A non-String item throws ClassCastException here.
        String strTag = (String) object;
        holder.setText(R.id.tv_goods_tag, strTag);
    }
}
