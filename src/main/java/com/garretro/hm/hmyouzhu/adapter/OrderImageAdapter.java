/*
 * Shows each string in the list as an image URL in iv_upload_photo and passes icon_placeholder as
 * the placeholder resource.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

public class OrderImageAdapter extends CommonAdapter<String> {

    public OrderImageAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, String bean, int position) {
        holder.setImageUrl(R.id.iv_upload_photo, bean, R.drawable.icon_placeholder);
    }
}
