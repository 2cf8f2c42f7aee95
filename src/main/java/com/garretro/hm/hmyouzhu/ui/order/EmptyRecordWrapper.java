/*
 * Wraps a repair-record adapter so that, when the list has no items, the placeholder view shows a
 * "no records" title.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

class EmptyRecordWrapper extends EmptyWrapper {
    EmptyRecordWrapper(RepairListFragment fragment, Context context, RecyclerView.Adapter adapter) {
        super(context, adapter);
    }

    @Override
    public void onBindEmptyView(View view) {
        // The empty layout must contain tv_empty_title, otherwise findViewById returns null and
        // setText throws.
        TextView textView = view.findViewById(R.id.tv_empty_title);
        textView.setText("暂无记录");
    }
}
