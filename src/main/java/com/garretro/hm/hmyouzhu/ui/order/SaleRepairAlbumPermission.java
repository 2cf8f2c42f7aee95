/*
 * Permission callback for the album request. Once access is granted, it opens the fragment's album
 * picker with arguments 1 and true. When the quick flag is set on a denial, it shows a toast
 * pointing the user to the app's permission settings.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class SaleRepairAlbumPermission implements OnPermission {
	final SaleRepairFragment fragment;

	SaleRepairAlbumPermission(SaleRepairFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void hasPermission(List<String> granted, boolean isAll) {
		fragment.startAlbum(1, true);
	}

	@Override
	public void noPermission(List<String> denied, boolean quick) {
		if (quick) {
			app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例家居-权限进行开启!");
		}
	}
}
