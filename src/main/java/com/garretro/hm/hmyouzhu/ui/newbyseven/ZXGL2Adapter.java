/*
 * Shows each BeanQGTypeList sub-type as a single line of text, using its name. Selection and
 * clicks are set up by whoever creates the adapter.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

public class ZXGL2Adapter extends CommonAdapter {

    public ZXGL2Adapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        // Items must be BeanQGTypeList; any other type fails this cast.
        BeanQGTypeList info = (BeanQGTypeList)item;
        holder.setText(R.id.tv, info.getName());
    }

}
