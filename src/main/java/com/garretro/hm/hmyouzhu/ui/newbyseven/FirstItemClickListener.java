/*
 * Opens the detail page of the first recommended entry. On click it copies that entry's url,
 * negativeComment, praisePoints and id into a Bundle under the keys url, cai, zan and id. It then
 * builds a BaiKeNewsFragment from the Bundle and posts it in a StartBrotherEvent on the default
 * EventBus.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

class FirstItemClickListener implements View.OnClickListener{
    final BaiKeDataSubscriber subscriber;
    FirstItemClickListener(BaiKeDataSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Index 0 is read at click time, not when the listener was set, so it reflects whatever is
        // first in the list at that moment.
        bundle.putString("url", subscriber.fragment.recommendList.get(0).url);
        bundle.putInt("cai", subscriber.fragment.recommendList.get(0).negativeComment);
        bundle.putInt("zan", subscriber.fragment.recommendList.get(0).praisePoints);
        bundle.putInt("id", subscriber.fragment.recommendList.get(0).id);
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
    }
}
