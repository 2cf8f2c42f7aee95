/*
 * Appends a fetched classify list to the fragment's classifyList, marks its first entry selected,
 * and puts the value 1 into goodsIndexMap for each fetched index. It then passes the fetched list
 * to setupClassifyList. Failures and API errors are ignored.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import app.net.ApiObserver;

import java.util.List;

class ClassifyListCallback extends ApiObserver {
  final FuCaiGoodsFragment fragment;

  ClassifyListCallback(FuCaiGoodsFragment fuCaiGoodsFragment) {
    this.fragment = fuCaiGoodsFragment;
  }

  @Override
  public void onSuccess(Object data) {
    List<ClassifyListEntity> list = (List) data;
    this.fragment.classifyList.addAll(list);
    if (this.fragment.classifyList != null && this.fragment.classifyList.size() > 0) {
      this.fragment.classifyList.get(0).setSelected(true);
      if (list != null) {
        for (int i = 0; i < list.size(); i++) {
          // Keys run from 0 to list.size()-1 of the fetched list, not offsets into the accumulated
          // classifyList.
          this.fragment.goodsIndexMap.put(i, 1);
        }
      }
      FuCaiGoodsFragment.setupClassifyList(this.fragment, list);
    }
  }

  @Override
  public void onFailure(Throwable th) {
  }

  @Override
  public void onApiError(String msg, String code) {
  }
}
