/*
 * Wraps an adapter for OrderListFragment_all so the empty-state view's title reads "暂无相关订单" (no
 * related orders).
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

class AmountTouchListener extends EmptyWrapper {
    /**
     * Only the context and adapter reach EmptyWrapper.
     */
    AmountTouchListener(OrderListFragment_all orderListFragment_all, Context context, RecyclerView.Adapter adapter) {
        super(context, adapter);
    }

    @Override
    public void onBindEmptyView(View view) {
        ((TextView) view.findViewById(R.id.tv_empty_title)).setText("暂无相关订单");
    }
}
