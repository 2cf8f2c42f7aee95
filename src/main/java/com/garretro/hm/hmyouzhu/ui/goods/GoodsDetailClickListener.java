/*
 * Click handler shared by the goods detail fragments that picks an action from a type code. The
 * fragment is stored as Object and cast in onClick, so the type given must match the fragment's
 * class or the cast throws ClassCastException.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.person.FeedbackFragment;

public final class GoodsDetailClickListener implements View.OnClickListener {

    public final int type;
    public final Object fragment;

    public GoodsDetailClickListener(MVPBaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // type 0 belongs to GoodsDetailFragment, any other to GoodsDetailFragment_ (7 the message
        // center, the rest customer service)
        switch (type) {
            case 0:
                ((GoodsDetailFragment) fragment).start(new FeedbackFragment());
                return;
            case 7:
                GoodsDetailFragment_.openMsgCenter((GoodsDetailFragment_) fragment, v);
                return;
            default:
                GoodsDetailFragment_.openCustomerService((GoodsDetailFragment_) fragment, v);
                return;
        }
    }
}
