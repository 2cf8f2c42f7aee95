/*
 * Binds each BeanBaiKe entry to a list row, showing its image with a placeholder, its creation day
 * as yyyy-MM-dd and its name.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BaiKeAdapter extends CommonAdapter<BeanBaiKe> {

    public BaiKeAdapter(Context context, List<BeanBaiKe> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, BeanBaiKe item, int position) {
        holder.setImageUrl(R.id.iv_news_avatar, item.img,
                R.drawable.icon_placeholder);

        // createTime is in milliseconds, and dividing then appending "000" drops the sub-second
        // part. For example, 1700000123456 becomes "1700000123" and then 1700000123000 before
        // formatting.
        String time = String.valueOf(item.createTime / 1000L);
        if(time!=null &&!time.isEmpty() && ! time.equals("null")) {
            // The day is formatted in the device's default time zone, so the same entry can show a
            // different day on another device.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(Long.valueOf(time + "000"));
            holder.setText(R.id.tvTime, formatter.format(date));

        }else{
            holder.setText(R.id.tvTime, "");

        }
        holder.setText(R.id.tv_news_title, item.name);

    }
}
