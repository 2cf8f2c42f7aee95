/*
 * Click handler for the brand shop entry. It checks that the user is logged in, then that the
 * brand list has at least one item. Only then does it post a StartBrotherEvent carrying a new
 * BrandShopFragment on the default EventBus.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment;

import java.util.List;

import app.toast.UiHelper;
import app.util3.UserDataHelper;

import org.greenrobot.eventbus.EventBus;

class BrandShopClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;
    /**
     * A raw list captured at construction; only its null-ness and size are read, never its items.
     */
    final List brandList;

    BrandShopClickListener(HomeFragment fragment, List list) {
        this.homeFragment = fragment;
        this.brandList = list;
    }

    @Override
    public void onClick(View v) {
        // When checkLogin returns false, the handler stops before the list is looked at.
        if (!UserDataHelper.checkLogin(homeFragment.getActivity())) {
            return;
        }
        // A null list and an empty list both show the toast and post nothing.
        if (brandList == null || brandList.size() == 0) {
            UiHelper.showToast(homeFragment.getContext(), "暂无品牌馆");
            return;
        }
        EventBus.getDefault().post(new StartBrotherEvent(new BrandShopFragment()));
    }
}
