/*
 * Handles a click on a label in the fragment's ll_mj row: it resets that row's label backgrounds,
 * sets styleId from this label's index, highlights the clicked view and reloads products for the
 * current region.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;

class MjClickListener implements View.OnClickListener {

  final DesigningSchemeFragment fragment;
  final int index;

  MjClickListener(DesigningSchemeFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    DesigningSchemeFragment.resetLabelBackground(fragment, fragment.ll_mj);
    // Index 0 clears styleId to null, and indexes 1 to 5 set the same number. Any other index
    // leaves styleId as it was.
    switch (index) {
      case 0:
        fragment.styleId = null;
        break;
      case 1:
        fragment.styleId = 1;
        break;
      case 2:
        fragment.styleId = 2;
        break;
      case 3:
        fragment.styleId = 3;
        break;
      case 4:
        fragment.styleId = 4;
        break;
      case 5:
        fragment.styleId = 5;
        break;
    }
    view.setBackground(fragment.getResources().getDrawable(R.drawable.prod_list_labelbg));
    // Reloads with the last type chosen through SizeClickListener if one is set, otherwise with
    // initialType.
    if (fragment.lastType == null) {
      fragment.loadProducts(fragment.regionCode, fragment.initialType);
    } else {
      fragment.loadProducts(fragment.regionCode, fragment.lastType);
    }

  }
}
