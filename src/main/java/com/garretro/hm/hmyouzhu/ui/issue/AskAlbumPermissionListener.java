package com.garretro.hm.hmyouzhu.ui.issue;

import com.hjq.permissions.OnPermission;

import java.util.List;

class AskAlbumPermissionListener implements OnPermission {
    final IssueAskFragment fragment;

    AskAlbumPermissionListener(IssueAskFragment issueAskFragment) {
        this.fragment = issueAskFragment;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        this.fragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        // The file-access settings hint appears only when never is true. A denial with never false returns
        // without any message.
        if (never) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
