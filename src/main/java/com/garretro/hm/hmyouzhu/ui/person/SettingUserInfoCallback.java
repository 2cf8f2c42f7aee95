/*
 * Fills the settings screen from a user-info response, showing only the rows that fit the
 * fragment's user type. The verification state is read from the fragment's stored userInfo, while
 * contact, experience and style come from the response itself.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.text.TextUtils;
import android.view.View;

import app.net.ApiObserver;

import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

class SettingUserInfoCallback extends ApiObserver {
    final SettingFragment settingFragment;

    SettingUserInfoCallback(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The error is only printed, so the screen keeps whatever it showed before.
        throwable.printStackTrace();
    }

    @Override
    public void onApiError(String code, String message) {
        android.support.v4.media.TextHelpers.log("获取用户信息失败>>>", code);
    }

    @Override
    public void onSuccess(Object data) {
        UserInfoEntity userInfoEntity = (UserInfoEntity) data;
        // Any exception inside this block, such as a null view or a null userInfo, is swallowed,
        // and the remaining updates are skipped.
        try {
            int userType = this.settingFragment.userType;
            // Types 2, 4 and 8 show the verification row. Types 2 and 4 also get the contact,
            // style and experience rows below, so type 8 sees only the verification row.
            if (userType == 2 || userType == 4 || userType == 8) {
                this.settingFragment.llUserVerify.setVisibility(View.VISIBLE);
                int withType = this.settingFragment.userInfo.getWithType();
                // withType 1 maps to pending review, 2 to verified, 3 to verification failed, and
                // any other value to unverified.
                this.settingFragment.tvUserVerify.setText(withType == 1 ? "待审核" : withType == 2 ? "已认证" : withType == 3 ? "认证失败" : "未认证");
            }
            int detailUserType = this.settingFragment.userType;
            if (detailUserType == 2 || detailUserType == 4) {
                this.settingFragment.ll_set_contact.setVisibility(View.VISIBLE);
                this.settingFragment.rl_set_style.setVisibility(View.VISIBLE);
                this.settingFragment.ll_set_experience.setVisibility(View.VISIBLE);
                // An empty field leaves the existing text of its row in place instead of clearing
                // it.
                if (!TextUtils.isEmpty(userInfoEntity.getContactNumber())) {
                    this.settingFragment.tv_user_contact.setText("" + userInfoEntity.getContactNumber());
                }
                if (!TextUtils.isEmpty(userInfoEntity.getExperience())) {
                    this.settingFragment.tv_user_ex.setText("" + userInfoEntity.getExperience());
                }
                if (!TextUtils.isEmpty(userInfoEntity.getTypeIdStr())) {
                    this.settingFragment.tv_user_sty.setText(userInfoEntity.getTypeIdStr());
                }
            }
        } catch (Exception ignored) {
        }
    }
}
