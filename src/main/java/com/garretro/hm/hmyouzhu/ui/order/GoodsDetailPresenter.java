/*
 * One callback object serves several fragments: it forwards action-sheet picks, list-item clicks
 * and pull-to-refresh to handlers on the fragment it was built with. Each interface method casts
 * the stored fragment to the class it expects. An instance therefore works only for the callbacks
 * that match its fragment; a mismatch throws ClassCastException.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.ActionSheetDialog;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

public final class GoodsDetailPresenter implements SwipeRefreshLayout.OnRefreshListener, MultiItemTypeAdapter.OnItemClickListener, ActionSheetDialog.ItemClickListener {
    public final Object fragment;

    public final int type;

    public GoodsDetailPresenter(MVPBaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // app.dialog.ActionSheetDialog.ItemClickListener
    public void onItemClick2(int position) {
        // Type 2 goes to ReceiveDissentFragment and 3 to SaleRepairFragment, each with the picked
        // position. Any other type goes to ToMeasureFragment, which is not given the position.
        switch (this.type) {
            case 2:
                ReceiveDissentFragment.retryCameraPermission((ReceiveDissentFragment) this.fragment, position);
                return;
            case 3:
                SaleRepairFragment.askCameraPermission((SaleRepairFragment) this.fragment, position);
                return;
            default:
                ((ToMeasureFragment) this.fragment).requestCameraPermission();
                return;
        }
    }

    @Override // com.renvafen.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener
    public void onItemClick(View view, int position) {
        // Item clicks ignore type and need an OrderActionFragment.
        OrderActionFragment.onGoodsItemClick((OrderActionFragment) this.fragment, view, position);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ((OrderListFragment_all) this.fragment).refreshData();
    }
}
