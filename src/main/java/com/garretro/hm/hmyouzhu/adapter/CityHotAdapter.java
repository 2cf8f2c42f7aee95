/*
 * Shows each hot-city name, passed as a plain String item, in its row's tv_hot_city text.
 * CitySelectAdapter creates it for the four-column grid in its header.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

public class CityHotAdapter extends CommonAdapter {

    public CityHotAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convertView(ViewHolder viewHolder, Object item, int position) {
        String hotCity = (String) item;
        viewHolder.setText(R.id.tv_hot_city,hotCity);
    }
}
