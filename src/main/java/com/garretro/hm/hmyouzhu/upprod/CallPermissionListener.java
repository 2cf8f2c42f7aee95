/*
 * Permission callback for the stylist page's call button. Once the phone permission request
 * reports back with a grant, it opens the dialer prefilled with the contact number of the
 * fragment's item. A denial shows a toast pointing to the app settings, but only when quick is
 * set.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.content.Intent;
import android.net.Uri;

import com.hjq.permissions.OnPermission;

import java.util.List;

class CallPermissionListener implements OnPermission {
  final StyListFragment fragment;

  CallPermissionListener(StyListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void hasPermission(List<String> granted, boolean isAll) {
    //指定拨号意图
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+fragment.item.getContactNumber()));
    fragment.startActivity(intent);
  }

  @Override
  public void noPermission(List<String> denied, boolean quick) {
    if (quick) {
      app.toast.AppHelpers.showToast("此功能需要访问您拨打电话权限,可在-设置-应用-示例应用-权限进行开启!");
    }
  }
}
