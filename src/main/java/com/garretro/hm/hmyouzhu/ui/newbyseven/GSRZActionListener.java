/*
 * Serves one activity as both a load-more listener and an action-sheet item listener. Load-more
 * casts the activity by kind: 0 for WDSQActivity, anything else for ZXMActivity. An item click
 * requests the camera permission for a GSRZActivity and passes the outcome to
 * CameraPermissionCallback.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.hjq.permissions.XXPermissions;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.BaseActivity;

import app.dialog.ActionSheetDialog;

public final class GSRZActionListener implements LoadMoreWrapper.OnLoadMoreListener, ActionSheetDialog.ItemClickListener {

    public final int kind;
    public final Object target;

    public GSRZActionListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick2(int position) {
        // The position is unused, so every item leads to the same request, and the target must be
        // a GSRZActivity.
        XXPermissions.with((GSRZActivity) target).permission("android.permission.CAMERA").request(new CameraPermissionCallback((GSRZActivity) target));
    }

    @Override
    public void onLoadMore() {
        switch (kind) {
            case 0:
                ((WDSQActivity) target).loadNextPage();
                return;
            default:
                ((ZXMActivity) target).loadNextPage();
                return;
        }
    }
}
