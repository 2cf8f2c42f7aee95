/*
 * Renders category names in a list and marks each row's title view as selected when that entity's
 * own selected flag is set, so callers change the highlight by updating the entities' flags and
 * refreshing the list.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import java.util.List;

public class BrandClassifyAdapter extends CommonAdapter {

    public int selectedPosition = 0;

    public BrandClassifyAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        ClassifyListEntity classify = (ClassifyListEntity) item;
        boolean isSelected = classify.isSelected();
        TextView tvTitle = holder.getView(R.id.tv_classify_title);
        // setSelected is called for both true and false, which clears any selected state left on a
        // recycled row.
        tvTitle.setSelected(isSelected);
        holder.setText(R.id.tv_classify_title,classify.getCategoryName());
    }
}
