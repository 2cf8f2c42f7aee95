/*
 * Fills rows of a brand-recommendation list with each BeanZXM's first image, name, distance and
 * service label. Distances follow the same meter and kilometer format as ZSGAdapter, and the rows
 * have no click handling.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.text.DecimalFormat;
import java.util.List;

public class ZSGTJAdapter extends CommonAdapter {

    public ZSGTJAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        final BeanZXM info = (BeanZXM) item;

        // A null image list loads an empty URL with the placeholder; a non-null list must have at
        // least one entry, because get(0) is not guarded.
        if (info.getImg()!=null){
            holder.setImageUrl(R.id.iv_brand_avatar, info.getImg().get(0), R.drawable.icon_placeholder);
        }else {
            holder.setImageUrl(R.id.iv_brand_avatar, "", R.drawable.icon_placeholder);
        }
        holder.setText(R.id.tv_brand_name, info.name);
        double distanceValue = info.range;
        DecimalFormat distanceFormat = new DecimalFormat(".00");
        String distanceStr = "";
        // 420 gives "420.00米", and 3200 is divided by 1000 to give "3.20公里".
        if (distanceValue < 1000) {
            distanceStr = distanceStr + distanceFormat.format(distanceValue) + "米";
        } else {
            distanceStr = distanceStr + distanceFormat.format(distanceValue / 1000) + "公里";
        }
        holder.setText(R.id.tv_brand_distance, String.format("距您%1$s", distanceStr));
        holder.setText(R.id.tv_brand_label, info.service);
    }
}
