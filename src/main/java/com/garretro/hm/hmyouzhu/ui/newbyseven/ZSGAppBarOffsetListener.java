/*
 * Links ZSGActivity's app bar to its pull-to-refresh layout, so a refresh cannot start while the
 * bar is partly collapsed.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.google.android.material.appbar.AppBarLayout;

public final class ZSGAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ZSGActivity activity;

    public ZSGAppBarOffsetListener(ZSGActivity activity) {
        this.activity = activity;
    }

    /**
     * AppBarLayout reports 0 when fully expanded and negative values as it collapses.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh only while the app bar is fully expanded
        this.activity.prLayout.setEnabled(verticalOffset >= 0);
    }
}
