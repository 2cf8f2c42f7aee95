/*
 * Permission callback that keeps a phone number and, once the permission request succeeds, opens
 * the system dialer prefilled with that number from KeFuFragment; on a flagged denial it shows a
 * toast about enabling phone access.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import app.toast.UiHelper;

import android.content.Intent;
import android.net.Uri;

import com.hjq.permissions.OnPermission;

import java.util.List;


import app.toast.AppHelpers;

/**
 * 功能介绍：拨打电话使用权限管理
 */
class DialPermissionForKeFu implements OnPermission {
    final KeFuFragment fragment;
    final String phoneNumber;

    DialPermissionForKeFu(KeFuFragment fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean isAll) {
        try {
            // ACTION_DIAL with a tel: URI only fills the dialer; the user still has to place the
            // call.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
            fragment.startActivity(intent);
        } catch (Exception e) {
            UiHelper.showToast(fragment, "号码无效");
        }
    }

    @Override
    public void noPermission(List<String> permissions, boolean isAll) {
        if (isAll) {
            // Shown only when the library passes true; other denials are silent.
            AppHelpers.showToast("此功能需要获取你的拨打电话权限,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
