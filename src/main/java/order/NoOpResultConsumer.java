/*
 * A stateless Consumer that only casts its argument to HttpResult and reads
 * OrderPayFragment.payFlag. Input that is not an HttpResult throws ClassCastException. The private
 * constructor makes INSTANCE its only instance.
 */
package order;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import io.reactivex.functions.Consumer;

public final class NoOpResultConsumer implements Consumer {
    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    @Override
    public final void accept(Object o) {
        HttpResult result = (HttpResult) o;
        int payFlag = OrderPayFragment.payFlag;
    }

    private NoOpResultConsumer() {
    }
}
