/*
 * Opens the detail page of the second recommended entry. It passes that entry's url,
 * negativeComment, praisePoints and id under the keys url, cai, zan and id to a new
 * BaiKeNewsFragment, which it posts in a StartBrotherEvent.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明: 点击事件
 */
class SecondItemClickListener implements View.OnClickListener{
    final  BaiKeDataSubscriber subscriber;
    SecondItemClickListener(BaiKeDataSubscriber subscriber) {
        this.subscriber = subscriber;
    }
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Index 1 is read at click time; the listener is set only after onSuccess found at least
        // two recommended entries.
        bundle.putString("url", subscriber.fragment.recommendList.get(1).url);
        bundle.putInt("cai", subscriber.fragment.recommendList.get(1).negativeComment);
        bundle.putInt("zan", subscriber.fragment.recommendList.get(1).praisePoints);
        bundle.putInt("id", subscriber.fragment.recommendList.get(1).id);
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
    }
}
