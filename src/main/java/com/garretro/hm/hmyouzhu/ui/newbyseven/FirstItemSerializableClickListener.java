/*
 * On click, the first header item of the wrapped fragment is packed into a Bundle under "item". A
 * StyListFragment built from that Bundle is posted on the default EventBus as a StartBrotherEvent,
 * and the subscriber to that event opens it.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.upprod.StyListFragment;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

// Opens the style list for the first header item.
class FirstItemSerializableClickListener implements View.OnClickListener {
    final BaiKeFragment_copy.BaiKeFragmentWrapper holder;
    FirstItemSerializableClickListener(BaiKeFragment_copy.BaiKeFragmentWrapper holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The header item must implement Serializable for this cast to succeed; the key "item" is
        // what the receiving fragment reads.
        bundle.putSerializable("item", (Serializable) holder.fragment.headerItems.get(0));
        EventBus.getDefault().post(new StartBrotherEvent(StyListFragment.newInstance(bundle)));
    }
}
