/*
 * Keeps pull-to-refresh usable only while the app bar is fully expanded: an offset of zero enables
 * the refresh layout, and any negative (collapsing) offset disables it.
 */
package com.garretro.hm.hmyouzhu.ui.brand;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final BrandShopFragment fragment;

    public AppBarOffsetListener(BrandShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        fragment.prLayout.setEnabled(verticalOffset >= 0);
    }
}
