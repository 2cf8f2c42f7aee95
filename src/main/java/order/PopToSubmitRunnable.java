/*
 * A Runnable that calls popTo on the held OrderPayFragment with OrderSubmitFragment and true. A
 * null fragment throws NullPointerException from requireNonNull before popTo runs.
 */
package order;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import java.util.Objects;

public final class PopToSubmitRunnable implements Runnable {
    public final OrderPayFragment fragment;

    public PopToSubmitRunnable(OrderPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseFragment baseFragment = this.fragment;
        int payFlag = OrderPayFragment.payFlag;
        Objects.requireNonNull(baseFragment);
        baseFragment.popTo(OrderSubmitFragment.class, true);
    }
}
