/*
 * Wraps a goods list adapter in the library's empty-state wrapper. When the empty view is bound,
 * its title text is set to 暂无商品.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

class EmptyGoodsWrapper extends EmptyWrapper {

  EmptyGoodsWrapper(GoodsListFragment fragment,  Context context, RecyclerView.Adapter adapter) {
    super(context, adapter);
  }

  @Override public void onBindEmptyView(View view) {
    TextView tvEmptyTitle = (TextView) view.findViewById(R.id.tv_empty_title);
    tvEmptyTitle.setText("暂无商品");
  }
}
