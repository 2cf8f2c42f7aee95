/*
 * Binds each notice entity in a news list to its title and to an avatar image loaded from its
 * image URL, with a placeholder shown until it loads.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.NoticeListEntity;

import java.util.List;

/**
 * News list page adapter.
 */
public class NewsListAdapter extends CommonAdapter<NoticeListEntity> {

    public NewsListAdapter(Context context, List<NoticeListEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, final NoticeListEntity entity, int position) {
        holder.setImageUrl(R.id.iv_news_avatar, entity.getImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_news_title, entity.getTitle());
    }

}
