package com.garretro.hm.hmyouzhu.widget;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class PwdDialogConsumer implements Consumer {
    public final /* synthetic */ int type;
    public final /* synthetic */ OrderPayPwdDialog dialog;

    public /* synthetic */ PwdDialogConsumer(OrderPayPwdDialog orderPayPwdDialog, int i) {
        this.type = i;
        this.dialog = orderPayPwdDialog;
    }

    @Override
    public final void accept(Object obj) {
        if (this.type == 0) {
            OrderPayPwdDialog.advanceToBox1(this.dialog, (CharSequence) obj);
        } else {
            OrderPayPwdDialog.submitIfComplete(this.dialog, (CharSequence) obj);
        }
    }
}
