/*
 * Binds each item, which must be a BeanZhaoShiGong.Entity, to its row: one image, the name, the
 * address, the budget after a fixed label, the type, and a click handler on the phone icon.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

public class ZXMAdapter_copy extends CommonAdapter {
    Context context;

    public ZXMAdapter_copy(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        BeanZhaoShiGong.Entity model = (BeanZhaoShiGong.Entity) item;
        List<String> imageList = model.getImageList();
        // Prefer the first image of the list, fall back to the thumbnail
        if (imageList != null && imageList.size() > 0) {
            // An empty image list is treated like a null one, so only a list with at least one
            // entry skips the thumbnail.
            holder.setImageUrl(R.id.ivImg, imageList.get(0), R.drawable.icon_placeholder);
        } else {
            holder.setImageUrl(R.id.ivImg, model.thumbnail, R.drawable.icon_placeholder);
        }
        holder.setText(R.id.tvName, model.name);
        holder.setText(R.id.tvAddress, model.address);
        holder.setText(R.id.tvMoney, "预算:" + model.budget);
        holder.setText(R.id.tvType, model.type);
        // Each bind creates a new listener holding the current model, so a recycled row acts on
        // the item it now shows.
        holder.setOnClickListener(R.id.ivPhone, new ZXMCopyDialClickListener(this,model));

    }
}
