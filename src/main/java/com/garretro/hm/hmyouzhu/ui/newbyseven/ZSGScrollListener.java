/*
 * Toggles the activity's prLayout as the list moves and logs a warning for each event. Any scroll
 * movement disables the layout, and any change of scroll state enables it again.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.Logger2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


class ZSGScrollListener extends RecyclerView.OnScrollListener {

    final ZSGActivity activity;

    ZSGScrollListener(ZSGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Logger2.logWarn("zyc    onScrollStateChanged");
        // A state change also fires as a scroll starts, but the onScrolled calls that follow
        // disable the layout again. The idle change comes last, so the layout ends up enabled.
        this.activity.prLayout.setEnabled(true);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Logger2.logWarn("zyc    onScrolled");
        this.activity.prLayout.setEnabled(false);
    }
}
