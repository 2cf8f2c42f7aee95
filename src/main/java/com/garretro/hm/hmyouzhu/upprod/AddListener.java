/*
 * Extends EmptyWrapper only to change the empty view's title. The wrapper and the wrapped adapter
 * handle everything else.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

/**
 * Shows the "no works" text when ProdWayFragment_copy's list is empty.
 */
class AddListener extends EmptyWrapper {
  AddListener(ProdWayFragment_copy fragment, Context context, RecyclerView.Adapter adapter) {
    super(context, adapter);
  }

  /**
   * The empty layout must contain tv_empty_title; otherwise findViewById returns null and the
   * setText call fails.
   */
  @Override
  public void onBindEmptyView(View convertView) {
    ((TextView) convertView.findViewById(R.id.tv_empty_title)).setText("暂无作品");
  }
}
