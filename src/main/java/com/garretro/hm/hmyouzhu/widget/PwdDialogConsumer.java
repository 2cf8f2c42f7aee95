package com.garretro.hm.hmyouzhu.widget;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class PwdDialogConsumer implements Consumer {
    public final /* synthetic */ int type;
    public final /* synthetic */ OrderPayPwdDialog dialog;

    public /* synthetic */ PwdDialogConsumer(OrderPayPwdDialog orderPayPwdDialog, int type) {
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
