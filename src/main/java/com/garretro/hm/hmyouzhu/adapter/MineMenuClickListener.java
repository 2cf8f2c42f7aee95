/*
 * Shows a fixed "onClick" toast on every click, and the adapter argument plays no part.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

class MineMenuClickListener implements View.OnClickListener {
    MineMenuClickListener(MineMenuAdapter mineMenuAdapter) {
    }

    @Override
    public void onClick(View view) {
        app.toast.AppHelpers.showToast("onClick");
    }
}
