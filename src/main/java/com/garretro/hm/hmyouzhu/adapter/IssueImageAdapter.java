/*
 * Fills each cell of the picture grids nested by the issue adapters. Every item must be a String
 * image URL, which is loaded into iv_issue_image with a placeholder; any other item makes the cast
 * in convertView throw.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

/**
 * @description : 发布信息的图片集合Adapter
 */
public class IssueImageAdapter extends CommonAdapter {

    public IssueImageAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        holder.setImageUrl(R.id.iv_issue_image, (String) item, R.drawable.icon_placeholder);
    }
}
