package com.garretro.hm.hmyouzhu.model.event;

import com.renvafen.fragmentation.BaseFragment;

/**
 * Asks MainFragment to push a fragment. requestCode and launchMode stay -1 unless set.
 */
public class StartBrotherEvent {
    public int requestCode = -1;
    public int launchMode = -1;
    public BaseFragment targetFragment;

    /**
     * Asks MainFragment to start the fragment plainly: no request code and no launch mode.
     */
    public StartBrotherEvent(BaseFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
