/*
 * Supplies the empty-list view for a wrapped RecyclerView adapter and, each time that view is
 * bound, sets its title text to a fixed message that no brands are listed yet.
 */
package com.garretro.hm.hmyouzhu.ui.brand;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

class BrandShopEmptyWrapper extends EmptyWrapper {
    BrandShopEmptyWrapper(BrandShopFragment fragment, Context context, RecyclerView.Adapter adapter) {
        super(context, adapter);
    }

    @Override
    public void onBindEmptyView(View holder) {
        TextView tv_empty_title = holder.findViewById(R.id.tv_empty_title);
        tv_empty_title.setText("暂无入驻品牌");
    }
}
