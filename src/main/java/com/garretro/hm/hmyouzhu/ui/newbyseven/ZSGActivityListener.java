package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;

import popup.SelectionPopupView;

/**
 * This forwards item clicks and area selections to static helpers on one ZSGActivity. Position,
 * count and total pass through unchanged.
 */
public final class ZSGActivityListener implements MultiItemTypeAdapter.OooO0O0_2, SelectionPopupView.SelectionListener {

    public final ZSGActivity activity;

    public ZSGActivityListener(ZSGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OooO0O0(View view, int position) {
        ZSGActivity.openItemDetail(this.activity, view, position);
    }

    @Override
    public void onSelected(int position, int count, int total) {
        ZSGActivity.selectAreaByIndex(this.activity, position, count, total);
    }
}
