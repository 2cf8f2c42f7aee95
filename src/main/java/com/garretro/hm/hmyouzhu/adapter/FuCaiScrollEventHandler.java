package com.garretro.hm.hmyouzhu.adapter;

import app.net.ApiSubscriber;
import app.toast.Logger2;

/**
 * Turns scrolling back on in the fucai adapter's layout manager when the subscribed Long source
 * succeeds. It holds the adapter only to reach that layout manager.
 */
class FuCaiScrollEventHandler extends ApiSubscriber<Long> {
    final OrderCarGoodsAdapter_fucai adapter;

    FuCaiScrollEventHandler(OrderCarGoodsAdapter_fucai orderCarGoodsAdapter_fucai) {
        this.adapter = orderCarGoodsAdapter_fucai;
    }

    @Override
    public void onSuccess(Long l) {
        Logger2.logWarn("controlScrollLayoutManager = true");
        this.adapter.layoutManager.setScrollEnabled(true);
    }
}
