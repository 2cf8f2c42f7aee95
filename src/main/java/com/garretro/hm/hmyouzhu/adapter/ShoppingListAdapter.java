/*
 * Binds category titles. A selected title gets the selected state and a scaled size of 64 instead
 * of 38.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import app.toast.ScreenAdapter;

import java.util.List;

//分类列表adapter
public class ShoppingListAdapter extends CommonAdapter {

    public ShoppingListAdapter(Context context, List dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object dataItem, int position) {
        ClassifyListEntity entity= (ClassifyListEntity) dataItem;

        TextView tvClassifyTitle = (TextView) holder.getView(R.id.tv_classify_title);
        tvClassifyTitle.setSelected(entity.isSelected());
        // The size is set in pixels, so the value from ScreenAdapter.scaleSize is used as-is.
        tvClassifyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenAdapter.scaleSize(entity.isSelected() ? 64 : 38));
        tvClassifyTitle.setText(entity.getCategoryName());
    }
}
