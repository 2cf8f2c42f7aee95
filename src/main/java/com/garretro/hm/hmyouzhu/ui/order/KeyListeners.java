/*
 * Reacts to an order action on the copy order list by opening QuPaiZhaoFragment for that order
 * from the list's parent fragment.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.QuPaiZhaoFragment;

class KeyListeners implements OrderListAdapter_copy.OrderEntityListener {
    final OrderListFragment_copy fragment;

    KeyListeners(OrderListFragment_copy orderListFragment_copy) {
        this.fragment = orderListFragment_copy;
    }

    @Override // com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy.OrderEntityListener
    public void onOrderEntity(OrderListEntity orderListEntity) {
        // The bundle holds the order id under "id" and the parcelable entity under "order_info".
        // The parent must be a BaseFragment, or the cast fails.
        Bundle bundle = new Bundle();
        bundle.putInt("id", orderListEntity.getId());
        bundle.putParcelable("order_info", orderListEntity);
        ((BaseFragment) this.fragment.getParentFragment()).start(QuPaiZhaoFragment.newInstance(bundle));
    }
}
