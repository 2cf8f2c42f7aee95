/*
 * Adapts an RxJava Consumer to start the pay screen on one of two order-submit fragment types,
 * chosen by an integer mode. accept casts the emitted value to String and hands it, with the
 * stored fragment and arguments Bundle, to the matching static startPayFragment helper.
 */
package app.order.view;

import android.os.Bundle;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;

import io.reactivex.functions.Consumer;

public final class FragmentActionConsumer implements Consumer {
    public final int mode;
    public final Object fragment;
    public final Bundle arguments;

    /**
     * The fragment must be an OrderSubmitFragment_copy when mode is 0 and an
     * OrderSubmitFragment_fucai otherwise, or accept throws ClassCastException.
     */
    public FragmentActionConsumer(MVPBaseFragment mvpFragment, Bundle arguments, int mode) {
        this.mode = mode;
        fragment = mvpFragment;
        this.arguments = arguments;
    }

    @Override
    public void accept(Object param) {
        // Mode 0 selects the _copy fragment; every other value, negative ones included, falls to
        // the _fucai branch.
        switch (mode) {
            case 0:
                // A non-String emission fails the cast with a ClassCastException before the
                // fragment is reached.
                OrderSubmitFragment_copy.startPayFragment((OrderSubmitFragment_copy) fragment, arguments, (String) param);
                break;
            default:
                OrderSubmitFragment_fucai.startPayFragment((OrderSubmitFragment_fucai) fragment, arguments, (String) param);
                break;
        }
    }
}
