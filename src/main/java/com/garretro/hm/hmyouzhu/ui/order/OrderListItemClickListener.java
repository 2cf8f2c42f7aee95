/*
 * Opens the photo page for an order picked in the order list. The order's id and the whole entity
 * go into a Bundle, and the list's parent fragment, not the list itself, starts QuPaiZhaoFragment
 * with it. The cast requires that parent to be a BaseFragment.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.QuPaiZhaoFragment;

class OrderListItemClickListener implements OrderListAdapter.OrderActionListener {
    final OrderListFragment fragment;

    OrderListItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderAction(OrderListEntity entity) {
        Bundle arguments = new Bundle();
        arguments.putInt("id", entity.getId());
        arguments.putParcelable("order_info", entity);
        ((BaseFragment) fragment.getParentFragment()).start(QuPaiZhaoFragment.newInstance(arguments));
    }
}
