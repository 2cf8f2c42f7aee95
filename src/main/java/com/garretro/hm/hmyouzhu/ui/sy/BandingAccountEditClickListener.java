/*
 * Opens an input dialog to rename one bound account and passes the confirmed text to the adapter's
 * presenter with the account's id.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

class BandingAccountEditClickListener implements View.OnClickListener{
    final ListBean bean;
    final BandingAccountAdapter adapter;

    BandingAccountEditClickListener(BandingAccountAdapter adapter, ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        XPopup.Builder dialog = new XPopup.Builder(adapter.mContext);
        // Back press closes the dialog, but taps outside it do not, so the dialog can only be left
        // through back or its buttons.
        dialog.dismissOnBackPressed(true);
        dialog.dismissOnTouchOutside(false);
        dialog
                .asInputConfirm("提示", "请输入修改内容",
                        "", "请输入名字", new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String input) {
                                // Appending "" turns the numeric id into the string the presenter
                                // expects; the input is passed unchanged, even when empty.
                                adapter.presenter.updateName(bean.getId()+"",input);
                            }
                        }).show();
    }
}
