/*
 * Binds each LabelListEntity to a label row, showing its name and copying its selected flag onto
 * the TextView.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;

import java.util.List;

public class LabelListAdapter extends CommonAdapter {
    public LabelListAdapter(Context mContext, List list, int layoutId) {
        super(mContext, list, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        LabelListEntity labelListEntity = (LabelListEntity) item;
        boolean isSelected = labelListEntity.isSelected();
        TextView tvLabel = (TextView) holder.getView(R.id.tv_label_type);
        // View.setSelected lets a selector drawable or color state list in the layout style chosen
        // labels; the flag is reapplied on every bind, so a recycled row never keeps an old state.
        tvLabel.setSelected(isSelected);
        holder.setText(R.id.tv_label_type, labelListEntity.getName());
    }
}
