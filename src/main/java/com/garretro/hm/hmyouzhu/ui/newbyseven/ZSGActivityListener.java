/*
 * Forwards item clicks and area option picks from the ZSG screen to the activity's static
 * handlers, passing the activity along with the arguments unchanged.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;

import picker.AddressPickerBuilder;

public final class ZSGActivityListener implements MultiItemTypeAdapter.OnItemClickListener, AddressPickerBuilder.OnOptionsSelectListener {

    public final ZSGActivity activity;

    public ZSGActivityListener(ZSGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        ZSGActivity.openItemDetail(this.activity, view, position);
    }

    @Override
    public void onOptionsSelect(int position, int count, int total) {
        ZSGActivity.onAreaPicked(this.activity, position, count, total);
    }
}
