/*
 * Opens an input dialog to rename one bound account. The confirmed text goes to the list adapter's
 * presenter with the account's id. The dialog uses the XPopup default dismiss settings.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

class BandingListEditClickListener implements View.OnClickListener{
    final ListBean bean;
    final BandingListAdapter adapter;

    BandingListEditClickListener(BandingListAdapter adapter, ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        XPopup.Builder dialog = new XPopup.Builder(adapter.mContext);
        dialog
                .asInputConfirm("提示", "请输入修改内容",
                        "", "请输入名字", new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String input) {
                                // The id becomes a string by appending ""; a successful rename
                                // makes the presenter ask the view to reload from page 1.
                                adapter.presenter.updateName(bean.getId()+"",input);
                            }
                        }).show();
    }
}
