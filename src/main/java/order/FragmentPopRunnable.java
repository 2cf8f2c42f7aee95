/*
 * A Runnable whose action depends on type. Type 0 treats target as an OrderPayFragment and calls
 * popTo with MyOrderFragment and false. Any other type passes target, cast to CarouselViewPager,
 * to CarouselViewPager.autoScroll. A target that does not match its type throws
 * ClassCastException.
 */
package order;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;

import java.util.Objects;

public final class FragmentPopRunnable implements Runnable {
    public final int type;
    public final Object target;

    public FragmentPopRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                BaseFragment fragment = (OrderPayFragment) this.target;
                int payFlag = OrderPayFragment.payFlag;
                // A null target throws NullPointerException here, before popTo is reached.
                Objects.requireNonNull(fragment);
                fragment.popTo(MyOrderFragment.class, false);
                break;
            }
            default:
                CarouselViewPager.autoScroll((CarouselViewPager) this.target);
                break;
        }
    }
}
