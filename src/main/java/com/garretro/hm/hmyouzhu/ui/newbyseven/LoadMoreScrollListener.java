/*
 * Hooks a CustomScrollView for BaiKeFragment_copy. Neither scroll callback touches the stored
 * fragment, so scrolling to either edge changes no state and requests no page.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.Logger2;


import com.garretro.hm.hmyouzhu.widget.CustomScrollView;

// Scroll listener of BaiKeFragment_copy; reaching the bottom only reports "doloadMore".
class LoadMoreScrollListener implements CustomScrollView.OnScrollListener {
    final BaiKeFragment_copy fragment;
    LoadMoreScrollListener(BaiKeFragment_copy fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrollToTop() {}

    @Override
    public void onScrollToBottom() {
        Logger2.logDebug("doloadMore");
    }
}
