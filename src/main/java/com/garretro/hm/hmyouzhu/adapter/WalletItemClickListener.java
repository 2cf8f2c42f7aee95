/*
 * Turns a tap into a delete request by handing the bound wallet item to the adapter's
 * listener.onDelete. The listener is read at click time, so when it is null the tap does nothing.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.wallet.WalletBean;

class WalletItemClickListener implements View.OnClickListener {
    final MsgCenterChilderAdapter msgAdapter;
    final WalletBean.ListBean walletBean;

    WalletItemClickListener(MsgCenterChilderAdapter msgCenterChilderAdapter, WalletBean.ListBean listBean) {
        this.msgAdapter = msgCenterChilderAdapter;
        this.walletBean = listBean;
    }

    @Override
    public void onClick(View view) {
        if (this.msgAdapter.listener != null) {
            this.msgAdapter.listener.onDelete(this.walletBean);
        }
    }
}
