/*
 * Runnable that applies the counts in an OrderNumEntity to one screen chosen by index. Index 0
 * shows the MineFragment ready badge, 1 shows the MyInstallFragment ok badge, and any other value
 * shows the MyOrderFragment ready badge.
 */
package app.mall;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;

public final class MineOrderRunnable implements Runnable {

    public final int index;
    public final Object fragment;
    public final OrderNumEntity entity;

    public MineOrderRunnable(BaseFragment fragment, OrderNumEntity entity,int index) {
        this.index = index;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final void run() {
        // The cast in each branch must match the fragment passed in. Otherwise run throws
        // ClassCastException.
        switch (index) {
            case 0:
                MineFragment.showReadyBadge((MineFragment) fragment, entity);
                break;
            case 1:
                MyInstallFragment.showOkBadge((MyInstallFragment) fragment, entity);
                break;
            default:
                MyOrderFragment.showReadyBadge((MyOrderFragment) fragment, entity);
                break;
        }
    }
}
