/*
 * Keeps the adapter's shared selection list at no more than three items as check boxes toggle.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.widget.CompoundButton;

import app.toast.UiHelper;
import basetypes.SortKeyBase;

class LimitCheckListener implements CompoundButton.OnCheckedChangeListener {

  final MyAdapter adapter;
  final SortKeyBase item;

  LimitCheckListener(MyAdapter adapter, SortKeyBase item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // With three items selected, checking a fourth finds it absent, so a toast shows and the box
    // is unchecked again. Unchecking a selected item removes it.
    if (b && adapter.items.size() < 3) {
      adapter.items.add(item);
    } else {
      if (adapter.items.contains(item)) {
        adapter.items.remove(item);
      } else if (b) {
        UiHelper.showToast(adapter.mContext, "最多只能选择三项");
        compoundButton.setChecked(false);
      }
    }
  }
}
