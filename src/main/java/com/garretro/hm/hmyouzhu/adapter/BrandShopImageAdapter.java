package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

public class BrandShopImageAdapter extends CommonAdapter {

    public BrandShopImageAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object o, int position) {
        // Items are plain image strings, not entities, and each is passed to setImageUrl with the
        // shared placeholder drawable.
        String thumbnail = (String) o;
        holder.setImageUrl(R.id.iv_brand_avatar, thumbnail, R.drawable.icon_placeholder);
    }


}
