/*
 * Shows each SortKeyBase as a labelled CheckBox that is checked when the label is in the shared
 * items list. LimitCheckListener reacts to changes.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.content.Context;
import android.widget.CheckBox;

import basetypes.SortKeyBase;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends CommonAdapter {
    /**
     * 选中的标签RecyclerView中的Item实体集合。
     */
    public List<SortKeyBase> items = new ArrayList<>();


    public MyAdapter(Context context, List mList, int Id) {
        super(context, mList, Id);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        SortKeyBase keyBase = (SortKeyBase) item;
        CheckBox checkBox = holder.getView(R.id.check_view);
        checkBox.setText(keyBase.getStyleName()); // 标签
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire the previous item's listener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(items.contains(keyBase));
        checkBox.setOnCheckedChangeListener(new LimitCheckListener(this, keyBase)); // 勾选或取消勾选

    }

}
