/*
 * Holds a list of strings for a recycler view using the given row layout; binding leaves each
 * row's views as the layout defines them.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineReportAdapter extends CommonAdapter<String> {

    public MineReportAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, String entity, int position) {

    }

}
