/*
 * Wraps the works list adapter with EmptyWrapper's placeholder and sets the placeholder's title to
 * "暂无作品". The empty-view layout must contain tv_empty_title, or the setText call fails.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

class WorkEmptyWrapper extends EmptyWrapper {
  WorkEmptyWrapper(ProdWayFragment fragment, Context context,
                   RecyclerView.Adapter adapter) {
    super(context, adapter);
  }

  @Override
  public void onBindEmptyView(View placeHolderView) {
    TextView emptyTitle = placeHolderView.findViewById(R.id.tv_empty_title);
    emptyTitle.setText("暂无作品");
  }
}
