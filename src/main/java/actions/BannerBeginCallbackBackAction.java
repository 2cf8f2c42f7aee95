package actions;

import app.dialog.ActionSheetDialog;

import com.garretro.hm.hmyouzhu.ui.newbyeight.FuJinRuZhuActivity;

/**
 * The photo-source sheet's "拍照" item of FuJinRuZhuActivity: asks for the camera, which then opens.
 */
public final class BannerBeginCallbackBackAction implements ActionSheetDialog.ItemClickListener {
    final FuJinRuZhuActivity activity;
    final int maxFiles;

    public BannerBeginCallbackBackAction(FuJinRuZhuActivity activity, int maxFiles) {
        this.activity = activity;
        this.maxFiles = maxFiles;
    }

    @Override
    public void onItemClick2(int position) {
        FuJinRuZhuActivity.requestCameraPermission(activity, maxFiles);
    }
}
