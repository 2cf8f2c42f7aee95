/*
 * Builds BaiKeNewsFragment arguments from the second header item (flag 1, url, praise points under
 * "zan" and id) and posts the fragment as a StartBrotherEvent on the default EventBus.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewsBaikeBean;

import org.greenrobot.eventbus.EventBus;

// Opens the news page for the second header item.
class SecondItemNewsClickListener implements View.OnClickListener {
    final BaiKeFragment_copy.BaiKeFragmentWrapper holder;
    SecondItemNewsClickListener(BaiKeFragment_copy.BaiKeFragmentWrapper holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // With fewer than two header items, for example a list of one, the click does nothing
        // instead of reading index 1.
        if (holder.fragment.headerItems.size() < 2) return;
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        bundle.putString("url", holder.fragment.headerItems.get(1).getUrl());
        bundle.putInt("zan", holder.fragment.headerItems.get(1).getPraisePoints());
        bundle.putInt("id", holder.fragment.headerItems.get(1).getId());
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
    }
}
