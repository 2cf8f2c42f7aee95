/*
 * One handler object serves several fragments. target holds the fragment, or a path string for
 * subscribe, and type picks where some callbacks go. onRefresh sends type 0 to OrderBackFragment,
 * 1 to OrderListFragment_copy and any other value to RepairListFragment. onAddPhoto sends 6 to
 * ReceiveDissentFragment and any other value to ToMeasureFragment. Both item-click callbacks
 * ignore type and cast target to one fixed class each. The target must therefore match the
 * callbacks the handler is registered for, or the casts throw ClassCastException.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsLogHelper;

import app.dialog.ActionSheetDialog;

public final class OrderListClickHandler implements SwipeRefreshLayout.OnRefreshListener, MultiItemTypeAdapter.OnItemClickListener, io.reactivex.ObservableOnSubscribe, ActionSheetDialog.ItemClickListener, SelectPhotoAdapter.OnAddPhotoListener, SelectPhotoAdapter.OnDeletePhotoListener {
    public final  Object target;
    public final int type;

    public OrderListClickHandler(Object target, int type){
        this.type = type;
        this.target = target;
    }


    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Here target must be a String path; it is passed with the emitter to the logging helper,
        // which emits through it.
        String path = (String) this.target;
        boolean needRefreshCart = OrderSubmitFragment_copy.needRefreshCart;
        GoodsLogHelper.logAndEmit(android.support.v4.media.CommonHelpers.newBuilder("subscribe:"), "TAG", path, emitter);
    }

    @Override
    public void onItemClick(View view, int position) {
        OrderListFragment.onItemClick((OrderListFragment) this.target, view, position);
    }


    @Override
    public void onAddPhoto() {
        switch (type){
            case 6:
                ReceiveDissentFragment.showPhotoPicker((ReceiveDissentFragment) target);
                break;
            default:
                ((ToMeasureFragment) target).onAddMeasurePhotoClick();
                break;
        }
    }

    @Override
    public void onItemClick2(int position) {
        OrderSubmitFragment_copy.onCameraPermissionGranted((OrderSubmitFragment_copy) target, position);
    }



    @Override
    public void onRefresh() {
        switch (type){
            case 0:
                ((OrderBackFragment) target).refreshData();
                break;
            case 1:
                ((OrderListFragment_copy) target).reloadFirstPage();
                break;
            default:
                ((RepairListFragment) target).refreshData();
                break;
        }
    }
}
