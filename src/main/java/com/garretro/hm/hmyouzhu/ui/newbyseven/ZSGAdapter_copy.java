/*
 * Binds BeanZXM places into rows showing a photo, name, address, distance and service type, with a
 * call button as the only action. Row binding matches ZSGAdapter.convertView, but there are no
 * delete, edit or detail listeners and no host activity is needed.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Context;
import android.widget.ImageView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.text.DecimalFormat;
import java.util.List;

public class ZSGAdapter_copy extends CommonAdapter {

    Context context;

    public ZSGAdapter_copy(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        final BeanZXM info = (BeanZXM) item;
        try {
            // If getImg() is null or empty, the exception is caught and the placeholder resource
            // is shown.
            holder.setImageUrl(R.id.ivImg, info.getImg().get(0), R.drawable.icon_placeholder);
        } catch (Exception e) {
            e.printStackTrace();
            ((ImageView) holder.getView(R.id.ivImg)).setImageResource(R.drawable.icon_placeholder);
        }
        holder.setText(R.id.tvName, info.name);
        holder.setText(R.id.tvAddress, info.address);
        // Below 1000 the value is shown in meters, otherwise in kilometers: 999 gives "999.00米"
        // and 1500 gives "1.50公里".
        double distanceValue = info.range;
        DecimalFormat distanceFormat = new DecimalFormat(".00");
        String distanceStr = "";
        if (distanceValue < 1000) {
            distanceStr = distanceStr + distanceFormat.format(distanceValue) + "米";
        } else {
            distanceStr = distanceStr + distanceFormat.format(distanceValue / 1000) + "公里";
        }
        String rent_str = String.format("距您%1$s", distanceStr);
        holder.setText(R.id.tvMoney, rent_str);
        holder.setText(R.id.tvType, info.service);
        // The dial listener is given the item itself, not the holder, so it keeps the item this
        // row was bound with.
        holder.setOnClickListener(R.id.ivPhone, new ZSGCopyDialClickListener(this, info));
    }
}
