/*
 * Runnable with two branches. Index 0 shows the MineFragment scale badge, and any other value,
 * including 1, shows the MyOrderFragment scale badge.
 */
package app.mall;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;

public final class MineOrderRunnable2 implements Runnable {

    public final int index;
    public final Object fragment;
    public final OrderNumEntity entity;

    public MineOrderRunnable2(BaseFragment fragment, OrderNumEntity entity, int index) {
        this.index = index;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final void run() {
        // Each branch casts the fragment to its own type, so a mismatched fragment throws
        // ClassCastException when run.
        switch (index) {
            case 0:
                MineFragment.showScaleBadge((MineFragment) fragment, entity);
                break;
            default:
                MyOrderFragment.showScaleBadge((MyOrderFragment) fragment, entity);
                break;
        }
    }
}
