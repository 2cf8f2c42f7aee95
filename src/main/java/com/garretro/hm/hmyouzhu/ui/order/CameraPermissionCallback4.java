/*
 * Reacts to an order action on the all-orders list by opening QuPaiZhaoFragment for that order,
 * started from the list's parent fragment.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.QuPaiZhaoFragment;

class CameraPermissionCallback4 implements OrderListAdapter.OrderActionListener {
    final OrderListFragment_all fragment;

    CameraPermissionCallback4(OrderListFragment_all orderListFragment_all) {
        this.fragment = orderListFragment_all;
    }

    @Override // com.garretro.hm.hmyouzhu.adapter.OrderListAdapter.OrderActionListener
    public void onOrderAction(OrderListEntity orderListEntity) {
        // The order id goes under "id" and the whole parcelable entity under "order_info". The
        // parent fragment must be a BaseFragment, or the cast fails.
        Bundle bundle = new Bundle();
        bundle.putInt("id", orderListEntity.getId());
        bundle.putParcelable("order_info", orderListEntity);
        ((BaseFragment) this.fragment.getParentFragment()).start(QuPaiZhaoFragment.newInstance(bundle));
    }
}
