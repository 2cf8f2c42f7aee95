/*
 * Binds a category row with its selection state, a selection marker, a title and an optional tag
 * text parsed from the category name.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import java.util.List;

public class GoodsClassifyAdapter extends CommonAdapter<ClassifyListEntity> {

    public GoodsClassifyAdapter(Context context, List<ClassifyListEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, ClassifyListEntity entity, int position) {
        boolean isSelect = entity.isSelected();
        holder.getConvertView().setSelected(isSelect);
        // INVISIBLE keeps the marker's space, so selected and unselected rows keep the same
        // layout.
        holder.getView(R.id.dl_classify_select).setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        // Cleared first so a recycled row never keeps the previous category's tag.
        holder.setText(R.id.tv_classify_tg, "");
        if (entity.getCategoryName().contains("&") || entity.getCategoryName().contains("#")) {
            String categoryName = entity.getCategoryName();
            // Limit -1 keeps trailing empty parts. "Sofa&Hot#New" gives the tag "New" from index
            // 2, and "Sofa#New" gives "New" from index 1. "Sofa&Hot" leaves the tag empty.
            String[] nameArray = categoryName.split("&|#", -1);
            if (nameArray.length > 2) {
                holder.setText(R.id.tv_classify_tg, nameArray[2]);
            } else if (entity.getCategoryName().contains("#")) {
                holder.setText(R.id.tv_classify_tg, nameArray[1]);
            }
            holder.setText(R.id.tv_classify_title, nameArray[0]);
        } else {
            holder.setText(R.id.tv_classify_title, entity.getCategoryName());
        }
    }
}
