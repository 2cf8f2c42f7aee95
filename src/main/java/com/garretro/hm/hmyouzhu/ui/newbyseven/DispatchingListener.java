/*
 * One object implements six listener interfaces, so a caller can pass the same instance wherever
 * any of them is expected. Each callback casts target to the type it serves and calls into it.
 * Only onLoadMore and onItemClick use kind to choose that type; the other callbacks ignore it.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.app.Activity;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsLogHelper;

import app.dialog.ActionSheetDialog;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import picker.AddressPickerBuilder;

/**
 * Shared callback object; {@code kind} selects which target type the callbacks act on.
 */
public final class DispatchingListener implements LoadMoreWrapper.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ObservableOnSubscribe, ActionSheetDialog.ItemClickListener, MultiItemTypeAdapter.OnItemClickListener, AddressPickerBuilder.OnOptionsSelectListener {
    /**
     * Only onLoadMore and onItemClick read kind; every other callback casts target to one fixed type, so
     * target must match the callback in use or a ClassCastException follows.
     */
    public final int kind;
    /**
     * The object the callbacks act on; it may be an activity, a fragment, a controller or, for
     * subscribe, a String path.
     */
    public final Object target;

    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick2(int position) {
        GZFBActivity activity = (GZFBActivity) target;
        // Requests the storage permission group through the activity's context; once it is
        // granted, GZFBPhotoPermissionHandler calls openAlbum(1).
        XXPermissions.with((Activity) activity.context).permission(Permission.Group.STORAGE).request(new GZFBPhotoPermissionHandler(activity));
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        String path = (String) target;
        // Builds a message that starts with "subscribe:" and passes it, a tag, the path and the
        // emitter to GoodsLogHelper.logAndEmit.
        GoodsLogHelper.logAndEmit(android.support.v4.media.CommonHelpers.newBuilder("subscribe:"), "TAG", path, emitter);
    }

    @Override
    public void onLoadMore() {
        // kind 0 means target is a PagedListController; any other value treats it as a
        // QGTypeFragment.
        switch (this.kind) {
            case 0:
                ((PagedListController) target).loadNextPage();
                return;
            default:
                ((QGTypeFragment) target).onLoadMore();
                return;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // kind 5 means target is a WDFBActivity; any other value treats it as a WDSQActivity, and
        // both receive the clicked view and position.
        switch (this.kind) {
            case 5:
                WDFBActivity.openDetail((WDFBActivity) target, view, position);
                return;
            default:
                WDSQActivity.openDetail((WDSQActivity) target, view, position);
                return;
        }
    }

    @Override
    public void onOptionsSelect(int province, int city, int county) {
        ZXMActivity.selectAddress((ZXMActivity) target, province, city, county);
    }

    @Override
    public void onRefresh() {
        ((ShoppingCarDaiTiFragment) target).refreshData();
    }
}
