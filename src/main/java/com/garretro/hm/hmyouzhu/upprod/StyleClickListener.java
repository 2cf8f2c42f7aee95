/*
 * Handles a click on a label in the ll_style row. The view id becomes initialType, the filter rows
 * are reloaded for it, the label is highlighted and products are reloaded by that type.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;

class StyleClickListener implements View.OnClickListener {

  final DesigningSchemeFragment fragment;

  StyleClickListener(DesigningSchemeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.initialType = view.getId();
    // An id of 0 falls back to the fragment's type for products while the filters load with 0. Any
    // other id is used for both.
    if (fragment.initialType == 0) {fragment.initialType = fragment.type;
    fragment.loadFilters(0,1);}
    else {fragment.loadFilters(fragment.initialType,1);}
    DesigningSchemeFragment.resetLabelBackground(fragment, fragment.ll_style);
    view.setBackground(fragment.getResources().getDrawable(R.drawable.prod_list_labelbg));
    fragment.loadProducts(fragment.regionCode, fragment.initialType);
  }
}
