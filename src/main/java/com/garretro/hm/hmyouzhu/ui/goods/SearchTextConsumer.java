/*
 * Reacts to each new search-box text by showing the clear icon only while the text is non-empty;
 * null values leave the icon unchanged.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class SearchTextConsumer implements Consumer {
  public final GoodsListFragment_copy fragment;

  @Override public final void accept(Object o) {
    CharSequence s = (CharSequence) o;
    if (s != null) {
      fragment.ivInputDelete.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }
  }

  public SearchTextConsumer(GoodsListFragment_copy fragment) {
    this.fragment = fragment;
  }
}
