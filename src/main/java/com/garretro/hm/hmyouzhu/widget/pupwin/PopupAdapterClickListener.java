package com.garretro.hm.hmyouzhu.widget.pupwin;

import android.view.View;

/**
 * A filter popup, told which option of its PopAdapterSx was tapped.
 */
public interface PopupAdapterClickListener {

    void onFilterItemClick(int position);

    /** Marks the tapped option as chosen, then tells the popup. */
    static void onFilterItemClick(PopupAdapterClickListener listener, PopAdapterSx adapter, View view, int position) {
        adapter.setSelectedPosition(position);
        listener.onFilterItemClick(position);
    }
}
