/*
 * Binds each category entity in a recycler list to one round avatar image, loaded from the
 * entity's category picture URL.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import java.util.List;

/**
 * Material avatar adapter class.
 */
public class MaterialListAdapter extends CommonAdapter<ClassifyListEntity> {

    public MaterialListAdapter(Context context, List<ClassifyListEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, final ClassifyListEntity entity, int position) {
        // The placeholder drawable is shown while the picture loads.
        holder.setRoundImageUrl(R.id.iv_material_avatar, entity.getCategoryPic(), R.drawable.icon_placeholder);
    }

}
