/*
 * Binds each 'mine' menu entry to an icon resource and a title, plus a red-dot badge that shows
 * the entity's badge text.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MineMenuBean;

import java.util.List;

/**
 * 我的菜单适配器
 */
public class MineMenuAdapter extends CommonAdapter<MineMenuBean> {

    public MineMenuAdapter(Context context, List<MineMenuBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, final MineMenuBean entity, int position) {
        holder.setImageResource(R.id.iv, entity.getRes());
        holder.setText(R.id.tv, entity.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so both hide the badge. Setting visibility
        // in both branches resets recycled rows that showed a badge before.
        if (TextUtils.isEmpty(entity.getRedDotText())) {
            holder.setVisible(R.id.tv_red_dot, false);
        } else {
            holder.setText(R.id.tv_red_dot, entity.getRedDotText());
            holder.setVisible(R.id.tv_red_dot, true);
        }
    }

}
