/*
 * RxJava Consumer that passes each emitted CharSequence to a static OrderPayPwdDialog handler
 * chosen by type: 0 calls advanceToBox1, and any other value calls submitIfComplete.
 */
package com.garretro.hm.hmyouzhu.widget;

import io.reactivex.functions.Consumer;

public final class PwdDialogConsumer implements Consumer {
    public final int type;
    public final OrderPayPwdDialog dialog;

    public PwdDialogConsumer(OrderPayPwdDialog orderPayPwdDialog, int type) {
        this.type = type;
        this.dialog = orderPayPwdDialog;
    }

    @Override
    public final void accept(Object text) {
        if (this.type == 0) {
            OrderPayPwdDialog.advanceToBox1(this.dialog, (CharSequence) text);
        } else {
            OrderPayPwdDialog.submitIfComplete(this.dialog, (CharSequence) text);
        }
    }
}
