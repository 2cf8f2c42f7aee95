/*
 * Adapter for one filter column. Each row shows the category name, and selectedPosition picks
 * which row gets the primary colour.
 */
package com.garretro.hm.hmyouzhu.widget.pupwin;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiSxBean;
import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The options of one filter column (筛选) by name; the chosen one is drawn in the primary colour.
 */
public class PopAdapterSx extends CommonAdapter<FuCaiSxBean.MallCategoryEntitiesBean> {

    /**
     * -1 matches no row, so no option is marked until one is set.
     */
    private int selectedPosition = -1;

    public PopAdapterSx(Context context, List<FuCaiSxBean.MallCategoryEntitiesBean> items) {
        super(context, items, R.layout.pop_list_item);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh redraws both the previously marked row and the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convertView(ViewHolder holder, FuCaiSxBean.MallCategoryEntitiesBean item, int position) {
        holder.setText(R.id.text, item.getCategoryName());
        TextView text = holder.getView(R.id.text);
        // Both branches set a colour on every bind, because rows are recycled and a reused row
        // would otherwise keep the marked colour.
        text.setTextColor(position == selectedPosition ? ContextCompat.getColor(mContext, R.color.colorPrimary) : 0xFF333333);
    }
}
