/*
 * Runnable that applies the counts in an OrderNumEntity to one of three screens, chosen by index.
 * Index 0 shows the MineFragment ok badge, 1 shows the MyInstallFragment fix badge, and any other
 * value shows the MyOrderFragment ok badge.
 */
package app.mall;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;

public final class MineInstallOrderRunnable implements Runnable {

    public final int index;
    public final Object fragment;
    public final OrderNumEntity entity;

    public MineInstallOrderRunnable(BaseFragment fragment, OrderNumEntity entity, int index) {
        this.index = index;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final void run() {
        // The fragment is cast to the type that matches the index. A mismatched pair therefore
        // throws ClassCastException when run, not when built.
        switch (index) {
            case 0:
                MineFragment.showOkBadge((MineFragment) fragment, entity);
                break;

            case 1:
                MyInstallFragment.showFixBadge((MyInstallFragment) fragment, entity);
                break;

            default:
                MyOrderFragment.showOkBadge((MyOrderFragment) fragment, entity);
                break;
        }
    }
}
