/*
 * Binds wiki entries: the title wrapped in dashes, a formatted creation time and a thumbnail. An
 * inline video player appears only for entries with a movie URL, and it shows the same image as
 * its poster.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.WikiListEntity;

import app.util3.DateDbModule;
import util.ListUtils;
import cn.jzvd.JZDataSource;
import app.toast.UiHelper;

import java.util.List;

//百科列表adapter
public class WikiListAdapter extends CommonAdapter {

    public WikiListAdapter(Context context, List dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object dataItem, int position) {
        WikiListEntity entity= (WikiListEntity) dataItem;

        holder.setText(R.id.tv_wiki_name, "－" + entity.getTitle() + "－");
        // The creation time is a string parsed as a long, so a null or non-numeric value throws
        // NumberFormatException.
        holder.setText(R.id.tv_wiki_time, DateDbModule.formatDate(Long.parseLong(entity.getCreateTime())));
        holder.setImageUrl(R.id.iv_wiki_avatar, entity.getImage(), R.drawable.icon_placeholder);

        JzvdStd mVideoPlayer = (JzvdStd) holder.getView(R.id.mVideoPlayer);
        // Recycled rows may still have a visible player, so the else branch hides it for entries
        // with no URL.
        if(ListUtils.isNotEmpty(entity.getMovieUrl())){
            mVideoPlayer.setVisibility(View.VISIBLE);
            String url = entity.getMovieUrl();
            String title =entity.getTitle();
            mVideoPlayer.setUp(new JZDataSource(url,title),0);
            // The entity image is loaded into the player's poster view, cropped to fill it.
            mVideoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            UiHelper.loadBitmapImage(mContext, mVideoPlayer.posterImageView , entity.getImage(),R.drawable.icon_placeholder);
        }else{
            mVideoPlayer.setVisibility(View.GONE);
        }
    }
}
