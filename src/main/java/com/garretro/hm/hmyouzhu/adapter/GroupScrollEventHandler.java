package com.garretro.hm.hmyouzhu.adapter;

import app.net.ApiSubscriber;
import app.toast.Logger2;

/**
 * Turns scrolling back on in the group adapter's layout manager when the subscribed Long source
 * succeeds. The adapter is held only for that layout manager.
 */
class GroupScrollEventHandler extends ApiSubscriber<Long> {
    final OrderCarGroupAdapter_copy adapter;

    GroupScrollEventHandler(OrderCarGroupAdapter_copy orderCarGroupAdapter_copy) {
        this.adapter = orderCarGroupAdapter_copy;
    }

    @Override
    public void onSuccess(Long l) {
        Logger2.logWarn("controlScrollLayoutManager = true");
        this.adapter.layoutManager.setScrollEnabled(true);
    }
}
