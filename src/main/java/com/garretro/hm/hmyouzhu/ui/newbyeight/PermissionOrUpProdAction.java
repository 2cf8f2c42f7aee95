package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.app.Activity;

import app.dialog.ActionSheetDialog;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garretro.hm.hmyouzhu.upprod.UpProdFragment;

/**
 * target must be a FuJinRuZhuActivity for type 0 and an UpProdFragment otherwise, or the cast
 * throws.
 */
public final class PermissionOrUpProdAction implements ActionSheetDialog.ItemClickListener {
  public final int type;
  public final Object target;
  public final int index;
  public final boolean flag;

  public PermissionOrUpProdAction(Object target, int index, boolean flag, int type) {
    this.type = type;
    this.target = target;
    this.index = index;
    this.flag = flag;
  }

  // type 0 requests storage access for FuJinRuZhuActivity, any other type delegates to UpProdFragment
  @Override
  public final void onItemClick2(int position) {
    switch (this.type) {
      case 0:
        FuJinRuZhuActivity fuJinRuZhuActivity = (FuJinRuZhuActivity) this.target;
        int index = this.index;
        boolean isSelected = this.flag;
        // context must be an Activity. For type 0 the clicked position is not passed on, only index
        // and flag.
        XXPermissions.with((Activity) fuJinRuZhuActivity.context)
                .permission(Permission.Group.STORAGE)
                .request(new GalleryPermissionCallback(fuJinRuZhuActivity, index, isSelected));
        return;
      default:
        UpProdFragment.onStorageRequested((UpProdFragment) this.target, this.index, this.flag, position);
        return;
    }
  }
}
