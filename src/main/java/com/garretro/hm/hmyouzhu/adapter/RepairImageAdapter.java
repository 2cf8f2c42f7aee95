/*
 * Shows one repair photo per grid cell. Each item is an image URL string loaded into the cell's
 * image view with the generic placeholder; RepairListAdapter uses it for its five-column photo
 * grid.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

public class RepairImageAdapter extends CommonAdapter {
    public RepairImageAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        holder.setImageUrl(R.id.iv_repair_image, (String) item, R.drawable.icon_placeholder);
    }
}
