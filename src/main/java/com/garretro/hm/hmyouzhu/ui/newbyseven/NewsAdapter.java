/*
 * Binds BeanNews items to list rows: each row's image view gets the item's image URL with a
 * placeholder, and its title view gets the item's title.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

/**
 * 说明:文章适配器
 */
public class NewsAdapter extends CommonAdapter {

    public NewsAdapter(Context context, List mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        // Every element of the data list must be a BeanNews, or this cast fails while binding.
        BeanNews beanNews = (BeanNews) item;
        holder.setImageUrl(R.id.iv_news_avatar,beanNews.image,R.drawable.icon_placeholder);
        holder.setText(R.id.tv_news_title,beanNews.title);
    }
}
