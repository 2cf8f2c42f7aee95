/*
 * Runnable that applies the counts in an OrderNumEntity to one screen chosen by index. Index 0
 * shows the MineFragment fix badge, 1 shows the MyInstallFragment delivery badge, and any other
 * value shows the MyOrderFragment fix badge.
 */
package app.mall;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;

public final class MineInstallOrderRunnable2 implements Runnable {

    public final int index;
    public final Object fragment;
    public final OrderNumEntity entity;

    public MineInstallOrderRunnable2(BaseFragment fragment, OrderNumEntity entity, int index) {
        this.index = index;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final void run() {
        // Each branch casts the fragment to its own type, so an index paired with the wrong
        // fragment throws ClassCastException at run time.
        switch (index) {
            case 0:
                MineFragment.showFixBadge((MineFragment) fragment, entity);
                break;

            case 1:
                MyInstallFragment.showDeliveryBadge((MyInstallFragment) fragment, entity);
                break;

            default:
                MyOrderFragment.showFixBadge((MyOrderFragment) fragment, entity);
                break;

        }
    }
}
