/*
 * Callback contract for UserEditPresenter, with a success method and an error method for each kind
 * of request. Each error method receives the error code the presenter got, not the message.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.garretro.hm.hmyouzhu.base.BaseView;

public interface UserEditView extends BaseView {
    void onUpdateSuccess();

    void onNickNameUpdated();

    void onVerifySuccess();

    void onPasswordChanged();

    void showNickNameError(String msg);

    void showUpdateError(String msg);

    void showVerifyError(String msg);

    void showPasswordError(String msg);

    void onSaveSuccess();
    void showSaveError(String msg);

    void onLoginSuccess();
    void showLoginError(String msg);

    void onCodeSent();
    void showCodeError(String msg);

    void onUploadSuccess(int type);
    void showUploadError(String msg);
}
