/*
 * Passes the second header item, cast to Serializable, under "item" to a new StyListFragment and
 * posts it as a StartBrotherEvent on the default EventBus.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.upprod.StyListFragment;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

// Opens the style list for the second header item.
class SecondItemSerializableClickListener implements View.OnClickListener {
    final BaiKeFragment_copy.BaiKeFragmentWrapper holder;
    SecondItemSerializableClickListener(BaiKeFragment_copy.BaiKeFragmentWrapper holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // Clicks are ignored until headerItems holds at least two entries, so index 1 is read only
        // when it exists.
        if (holder.fragment.headerItems.size() < 2) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", (Serializable) holder.fragment.headerItems.get(1));
        EventBus.getDefault().post(new StartBrotherEvent(StyListFragment.newInstance(bundle)));
    }
}
