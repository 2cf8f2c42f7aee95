/*
 * Holds one target used two ways: as the classify fragment when a category item is tapped, or as a
 * keyword string when used as a name-filter predicate.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;

import io.reactivex.functions.Predicate;

public final class GoodsFilterListener implements Predicate,
    MultiItemTypeAdapter.OnItemClickListener {
  public final Object target;

  public GoodsFilterListener(Object target) {
    this.target = target;
  }

  @Override public void onItemClick(View view, int position) {
    GoodsClassifyFragment.switchClassify((GoodsClassifyFragment) target, view, position);
  }

  @Override public boolean test(Object o) {
    String keyword = (String) target;
    String name = ((GoodsListEntity) o).getName();
    // A null name never matches, and an empty keyword matches every named entity.
    return name != null && name.contains(keyword);
  }
}
