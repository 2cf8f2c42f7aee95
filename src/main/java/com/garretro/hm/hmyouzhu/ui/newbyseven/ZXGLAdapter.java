/*
 * Shows each BeanQGType category as one text row, marked selected according to its isSelected
 * flag. The flags are set elsewhere, by ZXGLFragment.onSubTypeSelected, which then redraws the
 * list.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

public class ZXGLAdapter extends CommonAdapter {

    public ZXGLAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        BeanQGType info = (BeanQGType)item;
        // The whole row's selected state is set, so a selector on the row layout can highlight the
        // chosen type.
        holder.getConvertView().setSelected(info.isSelected);
        holder.setText(R.id.tv, info.name);
    }

}
