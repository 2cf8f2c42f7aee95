/*
 * Handles a click on a label in the ll_size row. The view id becomes lastType for the product
 * reload, and an id of 0 clears lastType so products reload by initialType.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;

class SizeClickListener implements View.OnClickListener {

  final DesigningSchemeFragment fragment;

  SizeClickListener(DesigningSchemeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {

    // The label's view id is used directly as the type value, so these labels need ids that are
    // type values, with 0 meaning none.
    fragment.lastType = view.getId();
    if (view.getId() != 0) {
      fragment.loadProducts(fragment.regionCode, fragment.lastType);
    } else {
      fragment.lastType = null;
      fragment.loadProducts(fragment.regionCode, fragment.initialType);
    }
    // The row's backgrounds are reset after the reload is requested, and then the clicked label is
    // highlighted.
    DesigningSchemeFragment.resetLabelBackground(fragment, fragment.ll_size);
    view.setBackground(fragment.getResources().getDrawable(R.drawable.prod_list_labelbg));
  }
}
