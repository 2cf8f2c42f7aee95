package com.garretro.hm.hmyouzhu.ui.shopping;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reads fragment.prLayout on every offset change, so prLayout must stay bound while this listener
 * is registered.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AuxMaterialFragment fragment;

    public AppBarOffsetListener(AuxMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        this.fragment.prLayout.setEnabled(verticalOffset >= 0);
    }
}
