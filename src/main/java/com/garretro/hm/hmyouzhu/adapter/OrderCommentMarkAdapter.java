/*
 * Binds a list of CommonMarkEntity rows, each of which only switches its mark image's selected
 * state.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.CommonMarkEntity;

import java.util.List;

public class OrderCommentMarkAdapter extends CommonAdapter<CommonMarkEntity> {

    public OrderCommentMarkAdapter(Context context, List<CommonMarkEntity> list, int layoutId) {
        super(context, list, layoutId);
    }


    @Override
    protected void convertView(ViewHolder viewHolder, CommonMarkEntity commonMarkEntity, int position) {
        boolean mark = commonMarkEntity.isMark();
        ImageView ivMark = viewHolder.getView(R.id.iv_order_comment_mark);
        ivMark.setSelected(mark);
    }
}
