/*
 * Binds brand rows by loading each BrandShopEntity's thumbnail into iv_brand_avatar, showing
 * icon_placeholder as the placeholder image.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;

import java.util.List;

public class HomeBrandAdapter extends CommonAdapter {
    public HomeBrandAdapter(Context context, List datas, int item_res) {
        super(context, datas, item_res);
    }

    @Override
    protected void convertView(ViewHolder holder, Object object, int position) {
        // Every data item must be a BrandShopEntity.
        BrandShopEntity model = (BrandShopEntity) object;

        String imageUrl = model.getThumbnail();
        holder.setImageUrl(R.id.iv_brand_avatar, imageUrl, R.drawable.icon_placeholder);
    }
}
