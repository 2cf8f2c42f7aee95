/*
 * Fills marquee rows with notice titles; every item passed in must be a NoticeListEntity.
 */
package com.garretro.hm.hmyouzhu.adapter;

import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.NoticeListEntity;
import com.garretro.hm.hmyouzhu.widget.marqueelayout.MarqueeLayoutAdapter;

/**
 * 公告列表
 * */
public class HomeNoticeAdapter extends MarqueeLayoutAdapter {
    @Override
    protected void convertView(ViewHolder holder, Object object, int position) {
        NoticeListEntity model = (NoticeListEntity) object;
        holder.setText(R.id.tv_marquee_title, model.getTitle());
    }
}
