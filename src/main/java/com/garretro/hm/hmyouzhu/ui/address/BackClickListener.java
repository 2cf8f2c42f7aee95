/*
 * Click handler that pops the owning add-address fragment off the fragment stack whenever its view
 * is tapped.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AddNewAddressFragment fragment;

    BackClickListener(AddNewAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pop();
    }
}
