/*
 * Handles the result of a runtime permission request. Any grant, full or partial, starts location
 * lookup through the fragment. A denial shows a settings hint only when the quick flag is set, and
 * otherwise does nothing.
 */
package com.garretro.hm.hmyouzhu.ui.brand;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

class BrandShopPermissionCallback implements OnPermission {
    final BrandShopFragment fragment;

    BrandShopPermissionCallback(BrandShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        BrandShopFragment.startLocation(fragment);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick) {
            AppHelpers.showToast("访问地址权限被拒绝,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
