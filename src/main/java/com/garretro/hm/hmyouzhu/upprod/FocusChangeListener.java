package com.garretro.hm.hmyouzhu.upprod;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * Camera permission of UpProdFragment; a grant opens the camera.
 */
class FocusChangeListener implements OnPermission {
  final UpProdFragment fragment;

  FocusChangeListener(UpProdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void hasPermission(List<String> granted, boolean isAll) {
    fragment.startCamera();
  }

  @Override
  public void noPermission(List<String> denied, boolean quick) {
    // Only a permanent denial shows the settings hint.
    if (quick) {
      app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-青禾家装-权限进行开启!");
    }
  }
}
