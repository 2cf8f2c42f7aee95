package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.app.Activity;
import android.support.v4.media.CommonHelpers;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.ActionSheetDialog;
import com.hjq.permissions.XXPermissions;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsLogHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// Shared listener; type selects which owner the callback is forwarded to
public final class NewbySevenMultiListener implements SwipeRefreshLayout.OnRefreshListener, MultiItemTypeAdapter.OnItemClickListener, ObservableOnSubscribe
        , SelectPhotoAdapter.OnAddPhotoListener, ActionSheetDialog.ItemClickListener
{
    /**
     * type is read only by onItemClick (2, 6, else) and onRefresh (0, else). The other callbacks cast
     * target to a fixed class.
     */
    public final int type;
    public final Object target;

    public NewbySevenMultiListener(Object target,int type)
    {
        this.type = type;
        this.target = target;
    }

    public final void onItemClick(View view, int position)
    {
        switch (type){
            case 2:BaiKeFragment_copy.openBaikeDetail((BaiKeFragment_copy) target, view, position);
                break;
            case 6: PagedListController.openDetail((PagedListController) target, view, position);
                break;
            // Every type other than 2 and 6 lands here, so target must be a QGTypeFragment.
            default: QGTypeFragment.openGoodsDetail((QGTypeFragment) target, view, position);
                break;
        }

    }

    public final void onAddPhoto()
    {
        GSRZActivity.showPhotoChooser((GSRZActivity) target);
    }

    public final void onItemClick2(int which)
    {
        GZFBActivity activity = (GZFBActivity) target;

        // which is ignored, so any sheet choice starts the same camera permission request. This
        // needs activity.context to be an Activity.
        XXPermissions.with((Activity) activity.context).permission("android.permission.CAMERA").request(new CameraPermissionHandler2(activity));
    }

    public final void onRefresh()
    {
        switch (type){
            case 0:((ZSGActivity) target).reloadFirstPage(); break;
            // Any type other than 0 reloads a ZXMActivity.
            default:((ZXMActivity) target).reload(); break;
        }
    }

    public final void subscribe(ObservableEmitter emitter) throws Exception
    {
        // Here target is the value itself, a String, not an owning screen. It is logged under
        // "TAG" with the prefix and handed to the emitter by GoodsLogHelper.
        String value = (String) target;
        int DEFAULT_VALUE = GSRZActivity.DEFAULT_VALUE;
        StringBuilder prefix = CommonHelpers.newBuilder( "subscribe:");
        GoodsLogHelper.logAndEmit(prefix, "TAG", value, emitter);
    }
}
