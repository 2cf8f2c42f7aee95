/*
 * Handles the account log-off request for LogOffActivity. Each outcome hides the loading view.
 * Errors toast the message, and success clears the stored login and shows a dialog whose confirm
 * button, through DispatchClickListener type 0, opens the login screen.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.util3.UserDataHelper;
import app.dialog.AlertDialog2;
import app.toast.AppHelpers;
import app.net.ApiObserver;

import com.garretro.hm.hmyouzhu.R;

class LogOffCallback extends ApiObserver<Object> {
    final LogOffActivity activity;

    LogOffCallback(LogOffActivity logOffActivity) {
        this.activity = logOffActivity;
    }

    @Override
    public void onFailure(Throwable th) {
        this.activity.hideLoading();
        AppHelpers.showToast(th.getMessage());
    }

    @Override
    public void onApiError(String msg, String code) {
        this.activity.hideLoading();
        AppHelpers.showToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        this.activity.hideLoading();
        UserDataHelper.logout(this.activity.getContext());
        AlertDialog2 confirmDialog = new AlertDialog2(this.activity.context);
        confirmDialog.createDialog();
        confirmDialog.setTitle("注销成功");
        confirmDialog.setMessage("青木家居将持续提高服务质量，期待我们的下次相遇");
        confirmDialog.setPositiveButton(this.activity.getString(R.string.confirm), new DispatchClickListener(this, 0));
        // With cancel and outside touches both disabled, the confirm button is the only way to
        // close the dialog.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }
}
