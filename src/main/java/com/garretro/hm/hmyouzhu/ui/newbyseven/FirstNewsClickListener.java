/*
 * Builds the arguments for a BaiKeNewsFragment from the first header item (flag 1, its url, its
 * praise points under "zan" and its id) and posts the new fragment as a StartBrotherEvent on the
 * default EventBus, for the subscriber to open.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewsBaikeBean;

import org.greenrobot.eventbus.EventBus;

// Opens the news page for the first header item.
class FirstNewsClickListener implements View.OnClickListener {
    final BaiKeFragment_copy.BaiKeFragmentWrapper holder;
    FirstNewsClickListener(BaiKeFragment_copy.BaiKeFragmentWrapper holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The flag is fixed at 1 for every click handled here.
        bundle.putInt("flag", 1);
        bundle.putString("url", holder.fragment.headerItems.get(0).getUrl());
        bundle.putInt("zan", holder.fragment.headerItems.get(0).getPraisePoints());
        bundle.putInt("id", holder.fragment.headerItems.get(0).getId());
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
    }
}
