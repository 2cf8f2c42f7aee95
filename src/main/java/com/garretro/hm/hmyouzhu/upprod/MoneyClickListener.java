/*
 * Handles a click on a label in the fragment's ll_money row: it resets that row's label
 * backgrounds, sets sizeId from this label's index, highlights the clicked view and reloads
 * products for the current region.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;

class MoneyClickListener implements View.OnClickListener {

  final DesigningSchemeFragment fragment;
  final int index;

  MoneyClickListener(DesigningSchemeFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    DesigningSchemeFragment.resetLabelBackground(fragment, fragment.ll_money);
    // Index 0 clears sizeId to null, and indexes 1 to 5 set the same number. Any other index
    // leaves sizeId unchanged.
    switch (index) {
      case 0:
        fragment.sizeId = null;
        break;
      case 1:
        fragment.sizeId = 1;
        break;
      case 2:
        fragment.sizeId = 2;
        break;
      case 3:
        fragment.sizeId = 3;
        break;
      case 4:
        fragment.sizeId = 4;
        break;
      case 5:
        fragment.sizeId = 5;
        break;
    }
    view.setBackground(fragment.getResources().getDrawable(R.drawable.prod_list_labelbg));
    // Uses the size label's lastType when SizeClickListener has set one, otherwise initialType.
    if (fragment.lastType == null) {
      fragment.loadProducts(fragment.regionCode, fragment.initialType);
    } else {
      fragment.loadProducts(fragment.regionCode, fragment.lastType);
    }

  }
}
