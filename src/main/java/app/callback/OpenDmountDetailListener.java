/*
 * One shared click listener. Each click posts a StartBrotherEvent to the default EventBus,
 * wrapping a newly built DmountDetailFragment, and whoever subscribes to that event gets to show
 * the fragment.
 */
package app.callback;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.wallet.childrenpage.DmountDetailFragment;

import org.greenrobot.eventbus.EventBus;

public final class OpenDmountDetailListener implements View.OnClickListener {

    public static final OpenDmountDetailListener INSTANCE = new OpenDmountDetailListener();

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new StartBrotherEvent(new DmountDetailFragment()));
    }

    private OpenDmountDetailListener() {
    }

}
