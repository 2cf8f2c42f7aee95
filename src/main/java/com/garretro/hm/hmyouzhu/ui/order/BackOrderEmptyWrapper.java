/*
 * Wraps a refund-order list adapter and sets a fixed no-refund-orders title on the empty-state
 * view each time that view is bound.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

class BackOrderEmptyWrapper extends EmptyWrapper {
    BackOrderEmptyWrapper(OrderBackFragment fragment, Context context, RecyclerView.Adapter adapter) {
        super(context, adapter);
    }

    @Override
    public void onBindEmptyView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_empty_title);
        tvTitle.setText("暂无退款订单");
    }
}
