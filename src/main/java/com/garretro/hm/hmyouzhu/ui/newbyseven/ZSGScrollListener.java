package com.garretro.hm.hmyouzhu.ui.newbyseven;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import logging.LogUtil;

class ZSGScrollListener extends RecyclerView.OnScrollListener {

    final ZSGActivity activity;

    ZSGScrollListener(ZSGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LogUtil.logWarn("zyc    onScrollStateChanged");
        // Any scroll state change, including returning to idle, re-enables the layout.
        this.activity.prLayout.setEnabled(true);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LogUtil.logWarn("zyc    onScrolled");
        // Each scroll step disables prLayout again, so it stays off while the list moves.
        this.activity.prLayout.setEnabled(false);
    }
}
