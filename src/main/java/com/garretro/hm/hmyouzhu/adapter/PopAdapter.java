/*
 * Shows a list of plain strings, one per row, putting each item into the row's single text view.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

public class PopAdapter extends CommonAdapter {
    private List<String> items;

    /**
     * Only the first layout id is passed on; calling with no ids throws
     * ArrayIndexOutOfBoundsException.
     */
    public PopAdapter(Context context, List<String> items, int... layoutIds) {
        super(context, items, layoutIds[0]);
        this.items = items;
    }

    @Override
    protected void convertView(ViewHolder viewHolder, Object item, int position) {
        viewHolder.setText(R.id.text, (String) item);
    }
}
