/*
 * Click handler that forwards every tap on its view to submitAddress on the owning add-address
 * fragment.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final AddNewAddressFragment fragment;

    ConfirmClickListener(AddNewAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitAddress();
    }
}
