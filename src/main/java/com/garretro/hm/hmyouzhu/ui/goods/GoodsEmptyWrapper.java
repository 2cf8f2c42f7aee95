/*
 * EmptyWrapper around a goods list adapter that fills the empty view's title with a "no goods"
 * message.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

class GoodsEmptyWrapper extends EmptyWrapper {

    /**
     * The fragment argument is accepted but not stored or used.
     */
    GoodsEmptyWrapper(GoodsListFragment_copy goodsListFragment, Context context, RecyclerView.Adapter adapter) {
        super(context, adapter);
    }

    @Override
    public void onBindEmptyView(View view) {
        // The empty layout must contain tv_empty_title, or findViewById returns null and setText
        // throws.
        TextView tvEmptyTitle = view.findViewById(R.id.tv_empty_title);
        tvEmptyTitle.setText("暂无商品");
    }
}
