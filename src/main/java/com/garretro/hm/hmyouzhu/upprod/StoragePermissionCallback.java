package com.garretro.hm.hmyouzhu.upprod;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * Storage permission of UpProdFragment; a grant opens the album for count images.
 */
class StoragePermissionCallback implements OnPermission {
  final UpProdFragment fragment;
  final int count;
  final boolean crop;

  StoragePermissionCallback(UpProdFragment fragment, int count, boolean crop) {
    this.fragment = fragment;
    this.count = count;
    this.crop = crop;
  }

  @Override
  public void hasPermission(List<String> granted, boolean isAll) {
    fragment.startAlbum(count, crop);
  }

  @Override
  public void noPermission(List<String> denied, boolean quick) {
    // Only a permanent denial shows the settings hint.
    if (quick) {
      app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-青禾家装-权限进行开启!");
    }
  }
}
