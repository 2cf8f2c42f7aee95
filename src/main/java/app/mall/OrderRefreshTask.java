/*
 * A Runnable that, when run, passes the stored OrderNumEntity to a static badge method chosen by
 * kind: 0 for MineFragment, 1 for MyInstallFragment, any other value for MyOrderFragment. The
 * fragment must be of the chosen type, or the cast throws ClassCastException.
 */
package app.mall;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;

public final class OrderRefreshTask implements Runnable {
    public final int kind;
    public final Object fragment;
    public final OrderNumEntity entity;

    public OrderRefreshTask(BaseFragment fragment, OrderNumEntity entity, int kind){
        this.kind = kind;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final void run() {
        switch(kind){
        case 0: MineFragment.showSendBadge((MineFragment)fragment, entity); break;
        case 1: MyInstallFragment.showScaleBadge((MyInstallFragment)fragment, entity); break;
        default: MyOrderFragment.showSendBadge((MyOrderFragment)fragment, entity); break;
        }
    }
}
