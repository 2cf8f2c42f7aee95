package com.garretro.hm.hmyouzhu.adapter;

import android.widget.TextView;

/**
 * Holds the root adapter and a TextView as a SelectionListener for a group adapter. The class
 * declares no methods of its own.
 */
class OrderCarGroupCallback implements OrderCarGroupAdapter_copy.SelectionListener {
    final OrderCarRootAdapter_copy adapter;
    final TextView textView;

    OrderCarGroupCallback(OrderCarRootAdapter_copy orderCarRootAdapter_copy, TextView textView) {
        this.adapter = orderCarRootAdapter_copy;
        this.textView = textView;
    }
}
