/*
 * Sends each emitted CharSequence to a static PayPwdSetFragment handler for the held fragment.
 * Type 0 uses onPwd1Input and every other type uses onPasswordComplete. Input that is not a
 * CharSequence throws ClassCastException.
 */
package order;

import com.garretro.hm.hmyouzhu.ui.pay.PayPwdSetFragment;

import io.reactivex.functions.Consumer;

public final class PayPwdSetConsumer implements Consumer {
    public final int type;
    public final PayPwdSetFragment fragment;

    public PayPwdSetConsumer(PayPwdSetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                PayPwdSetFragment.onPwd1Input(this.fragment, (CharSequence) o);
                break;
            default:
                PayPwdSetFragment.onPasswordComplete(this.fragment, (CharSequence) o);
                break;
        }
    }
}
