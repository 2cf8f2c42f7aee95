/*
 * Shows each string as an image URL in iv_upload_photo, passing -1 as the placeholder argument.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends CommonAdapter<String> {

    public PictureAdapter(Context context, List<String> datas, int... layoutId) {
        // Only the first layout id is used. Calling with no ids throws
        // ArrayIndexOutOfBoundsException.
        super(context, datas, layoutId[0]);
        new ArrayList<>();
    }

    @Override
    protected void convertView(ViewHolder holder, String bean, int position) {
        holder.setImageUrl(R.id.iv_upload_photo, bean, -1);
    }
}
