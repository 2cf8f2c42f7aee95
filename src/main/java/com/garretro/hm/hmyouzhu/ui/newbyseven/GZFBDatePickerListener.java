package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.hjq.permissions.XXPermissions;
import com.renvafen.pickerview.TimePickerView;

import app.dialog.ActionSheetDialog;
import app.toast.UiHelper;
import app.util3.DateDbModule;

import java.util.Date;

/**
 * Serves two GZFBActivity pickers: a time picker whose choice is checked and then written to
 * tv_select_time, and an action-sheet item that asks for camera permission.
 */
public final class GZFBDatePickerListener implements TimePickerView.OnTimeSelectListener, ActionSheetDialog.ItemClickListener {
    public final GZFBActivity activity;

    public GZFBDatePickerListener(GZFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date) {
        GZFBActivity activity = this.activity;
        // Only accept a time at least one minute in the future
        if (date.getTime() - 60000 <= System.currentTimeMillis()) {
            UiHelper.showToast(activity.context, "选择的时间无效");
        } else {
            activity.tv_select_time.setText(DateDbModule.formatDate(date.getTime()));
        }
    }

    @Override
    public final void onItemClick2(int position) {
        GZFBActivity activity = this.activity;
        // Once access is granted, CameraPermissionHandler calls openCamera; the item position is
        // ignored.
        XXPermissions.with(activity).permission("android.permission.CAMERA").request(new CameraPermissionHandler(activity));
    }
}
