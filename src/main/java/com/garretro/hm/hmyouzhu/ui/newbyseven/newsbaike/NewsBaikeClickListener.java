/*
 * Click handler that puts its bean in a Bundle under "item" and posts, through the default
 * EventBus, a StartBrotherEvent carrying a StyListFragment made from that bundle.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.upprod.StyListFragment;

import org.greenrobot.eventbus.EventBus;

class NewsBaikeClickListener implements View.OnClickListener {
    final NewsBaikeBean bean;

    NewsBaikeClickListener(NewBaikeProdAdapter adapter, NewsBaikeBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", bean);
        EventBus.getDefault().post(new StartBrotherEvent(StyListFragment.newInstance(bundle)));
    }
}
