/*
 * Serves as an RxJava Consumer for two fragments, chosen by type. Type 0 forwards text changes to
 * PayPwdSetFragment. Any other type drives the 60-second resend countdown on PayPwdUpFragment's
 * tvObtainCode view.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;

import io.reactivex.functions.Consumer;

public final class CountdownConsumer implements Consumer {
    public final int type;
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                PayPwdSetFragment.onPasswordTextChanged((PayPwdSetFragment) this.target, (CharSequence) value);
                return;
            default:
                PayPwdUpFragment payPwdUpFragment = (PayPwdUpFragment) this.target;
                // The emitted tick counts from zero, so adding one gives elapsed seconds: tick 0
                // shows 59s, and tick 59 reaches 60 and shows 0s before the reset below.
                long longValue = ((Long) value).longValue() + 1;
                payPwdUpFragment.tvObtainCode.setText(String.format("%1$ss后获取", Long.valueOf(60 - longValue)));
                // At 60 elapsed seconds the view is enabled again, its text colour is set to white
                // and its label is restored, replacing the 0s text set just above.
                if (longValue == 60) {
                    payPwdUpFragment.tvObtainCode.setEnabled(true);
                    payPwdUpFragment.tvObtainCode.setTextColor(payPwdUpFragment.getResources().getColor(R.color.white));
                    payPwdUpFragment.tvObtainCode.setText("验证码");
                }
                return;
        }
    }

    public CountdownConsumer(BaseFragment baseFragment, int type) {
        this.type = type;
        this.target = baseFragment;
    }
}
