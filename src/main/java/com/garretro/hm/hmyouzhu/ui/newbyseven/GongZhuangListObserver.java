/*
 * Receives the banner list for GongZhuangActivity and passes it to showBanners; failures and API
 * errors are ignored. The cache flag and key go straight to ApiObserver.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.net.ApiObserver;

import java.util.List;

class GongZhuangListObserver extends ApiObserver {

    final GongZhuangActivity activity;

    GongZhuangListObserver(GongZhuangActivity activity, boolean cache, String cacheKey) {
        super(cache, cacheKey);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        List list = (List) o;
        this.activity.showBanners(list);
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onApiError(String msg, String code) {
    }
}
