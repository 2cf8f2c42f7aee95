/*
 * Empty-state wrapper for a RecyclerView adapter: when the wrapped list has no items, it fills the
 * empty view's title with a fixed no-data message.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

/**
 * <pre>
 *     desc   : 空数据视图
 * </pre>
 */
class BuyListEmptyWrapper extends EmptyWrapper {

    BuyListEmptyWrapper(BuyListFragment fragment, Context context, RecyclerView.Adapter adapter) {
        super(context, adapter);
    }

    @Override
    public void onBindEmptyView(View view) {
        // The empty layout must contain a view with id tv_empty_title, or findViewById returns
        // null and setText fails.
        TextView tvEmptyTitle = view.findViewById(R.id.tv_empty_title);
        tvEmptyTitle.setText("暂无数据");
    }
}
