/*
 * Drives the sign-up step where the user picks a role. Phone, password, SMS code and nickname
 * arrive in the fragment arguments. Tapping a role card stores userType, plus decoType for owners,
 * and swaps which panels are visible. A confirm dialog then either registers directly through
 * UserEditPresenter.login or passes a RegisterRequestBean to CompleteStatusActivity. Back
 * navigation and the title-bar back button step back through the panels before popping the
 * fragment. Of the UserEditView callbacks, only login success, login error, no network and request
 * error act here.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.toast.UiHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.AlertDialog2;

import app.ui.listeners.NavClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.RegisterRequestBean;

public class RegisterFragment extends MVPBaseFragment implements UserEditView {
    /**
     * Role code sent at registration; it stays 0 until a role card is tapped. Values set here:
     * owner 1, designer 2, rl_register_gr 3, manager 4, merchant 8, sales 10, other 99.
     */
    private int userType;
    private String registerPhone;
    private String smsCode;
    private String nickName;
    private String registerPassword;
    /**
     * True once the owner card is chosen. Back navigation uses it to decide whether to reopen
     * relativeLayout or the llRegister panel.
     */
    private boolean isOwner = false;
    private int decoType = 0;  // 装修类型：0默认
    /**
     * Request code for CompleteStatusActivity; onActivityResult ignores results carrying any other
     * code.
     */
    private int requestCode = 555;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.rl_register_next)
    RelativeLayout rlRegisterNext;
    @BindView(R.id.deco_const)
    ConstraintLayout deco_const;
    @BindView(R.id.iv_register_bg)
    ImageView ivRegisterBg;
    @BindView(R.id.rl_owner)
    RelativeLayout rl_owner;
    @BindView(R.id.rl_regist)
    RelativeLayout relativeLayout;
    @BindView(R.id.ll_go)
    LinearLayout ll_go;

    public RegisterFragment() {
    }

    // 标题栏左侧按钮的点击处理
    public static void onTitleLeftClick(RegisterFragment fragment, View view) {
        // Steps back one level per tap: the detail panel returns to the list it came from, a
        // hidden relativeLayout is shown again, and only otherwise is the fragment popped.
        // deco_const is hidden on every path.
        fragment.deco_const.setVisibility(View.GONE);
        if (fragment.rlRegisterNext.getVisibility() == View.VISIBLE) {
            // The owner path came from relativeLayout and the others from llRegister, so isOwner
            // picks the panel to return to. btn_register is shown again because the owner card
            // hides it.
            if (fragment.isOwner) {
                fragment.relativeLayout.setVisibility(View.VISIBLE);
                fragment.rlRegisterNext.setVisibility(View.GONE);
                fragment.btn_register.setVisibility(View.VISIBLE);
            } else {
                fragment.llRegister.setVisibility(View.VISIBLE);
                fragment.rlRegisterNext.setVisibility(View.GONE);
                fragment.btn_register.setVisibility(View.VISIBLE);
            }
        } else if (fragment.relativeLayout.getVisibility() == View.GONE) {
            fragment.relativeLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.pop();
        }
    }

    /**
     * Nothing is sent until the positive button is tapped; the choice made there depends on
     * userType and decoType as they stand at that moment.
     */
    private void showConfirmDialog() {
        AlertDialog2 dialog = new AlertDialog2(activity);
        dialog.createDialog();
        dialog.setTitle("提示");
        dialog.setMessage("提交注册后将无法修改身份");
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Roles 2, 3, 4, 5, 9 and 99 finish registration on CompleteStatusActivity. Every
                // other role, including owner 1, merchant 8, sales 10 and an unset 0, registers
                // directly here.
                if (userType == 2 || userType == 3 || userType == 4 || userType == 5 || userType == 9 || userType == 99) {
                    Intent intent = new Intent(context, CompleteStatusActivity.class);
                    // The bean carries every collected field to CompleteStatusActivity, and the
                    // outcome returns to onActivityResult under requestCode 555.
                    intent.putExtra("data", new RegisterRequestBean(registerPhone, registerPassword, smsCode, nickName, userType, decoType));
                    startActivityForResult(intent, requestCode);
                } else {
                    // The loading indicator shown here is dismissed by onLoginSuccess,
                    // showLoginError, onNoNetwork or onRequestError.
                    activity.showLoading("注册中...");
                    ((UserEditPresenter) presenter).login(registerPhone, registerPassword, smsCode, userType, nickName, decoType, null, null, null);
                }
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onLoginSuccess() {
        activity.dismissLoading();
        UiHelper.showToast(context, "注册成功!");
        // A successful registration closes the whole host activity rather than just popping this
        // fragment.
        getActivity().finish();
    }

    @Override
    public void showLoginError(String message) {
        activity.dismissLoading();
        // Falls back to a generic failure text when the presenter supplies no message.
        UiHelper.showToast(context, message == null ? "注册失败，请重试!" : message);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.mine_bg);
        titleBar.setTitle("请选择身份");
        titleBar.setBackgroundColor(getResources().getColor(R.color.mine_bg));
        titleBar.setTitleTextColor(R.color.white);
        titleBar.setLeftImageResource(R.mipmap.icon_back_b);
        titleBar.setLeftLayoutClickListener(new NavClickListener(this, 15));
        // getArguments is dereferenced directly, so the fragment must be started with arguments. A
        // missing key leaves that field null, and the null is later sent as is.
        registerPhone = getArguments().getString("register_phone");
        registerPassword = getArguments().getString("register_password");
        smsCode = getArguments().getString("sms_code");
        nickName = getArguments().getString("nickName");
        // The owner card replaces the role list with the detail panel, shows the decoration
        // choices in deco_const and hides btn_register. An owner can therefore only submit by
        // tapping one of the three decoration options.
        rl_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llRegister.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                rlRegisterNext.setVisibility(View.VISIBLE);
                deco_const.setVisibility(View.VISIBLE);
                titleBar.setTitle("我是业主");
                ivRegisterBg.setImageResource(R.drawable.bg_register_owner);
                btn_register.setVisibility(View.GONE);
                isOwner = true;
                userType=1;
            }
        });
        // ll_go switches from relativeLayout to the llRegister list of other roles. It clears
        // isOwner so back navigation returns to that list.
        ll_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayout.setVisibility(View.GONE);
                llRegister.setVisibility(View.VISIBLE);
                isOwner = false;
            }
        });

        ((UserEditPresenter) presenter).loadFromCode();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Steps back the same way as onTitleLeftClick, except that deco_const is hidden only when
        // leaving the detail panel and btn_register is shown again only for owners. Always returns
        // true, so the back press counts as handled here even after pop().
        if (rlRegisterNext.getVisibility() == View.VISIBLE){
            if (isOwner){
                relativeLayout.setVisibility(View.VISIBLE);
                btn_register.setVisibility(View.VISIBLE);
                rlRegisterNext.setVisibility(View.GONE);
                deco_const.setVisibility(View.GONE);
            }else {
                llRegister.setVisibility(View.VISIBLE);
                rlRegisterNext.setVisibility(View.GONE);
                deco_const.setVisibility(View.GONE);
            }
        }else if (relativeLayout.getVisibility() == View.GONE){
            relativeLayout.setVisibility(View.VISIBLE);
        }
        else
            pop();

        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UserEditPresenter(context, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != this.requestCode) {
            return;
        }
        // On RESULT_OK the host activity is closed; any other result leaves this screen and the
        // chosen role unchanged.
        if (resultCode == RESULT_OK) {
            activity.finish();
            return;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so the @BindView fields must not be used after this.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_register_owner, R.id.tv_register_other, R.id.tv_register_designer, R.id.tv_register_manager,
            R.id.btn_register, R.id.rl_register_merchant, R.id.rl_register_designer, R.id.rl_register_manager,
            R.id.rl_register_other, R.id.iv_register_back, R.id.rl_register_jl, R.id.rl_register_xs,
            R.id.rl_register_gr, R.id.ll_deco__, R.id.ll_read_deco, R.id.ll_settled})
    public void onViewClicked(View view) {
        // Ids in the annotation with no case below, such as the tv_register_* views and
        // rl_register_jl, do nothing when tapped.
        switch (view.getId()) {
            case R.id.ll_read_deco:
                // The decoration cards set decoType to 1 (ll_read_deco), 3 (ll_settled) or 2
                // (ll_deco__). They sit in deco_const, which only the owner card shows, so
                // userType is normally 1 here and the dialog registers directly.
                decoType = 1;
                showConfirmDialog();
                break;
            case R.id.ll_settled:
                decoType = 3;
                showConfirmDialog();
                break;
            case R.id.ll_deco__:
                decoType = 2;
                showConfirmDialog();
                break;
            // The merchant, designer, sales and manager cards only set userType and open the
            // detail panel; submitting waits for btn_register. Designer 2 and manager 4 then go
            // through CompleteStatusActivity, while merchant 8 and sales 10 register directly.
            case R.id.rl_register_merchant:
                llRegister.setVisibility(View.GONE);
                rlRegisterNext.setVisibility(View.VISIBLE);
                deco_const.setVisibility(View.GONE);
                titleBar.setTitle("我是商家");
                userType = 8;
                ivRegisterBg.setImageResource(R.drawable.bg_register_merchant);
                break;
            case R.id.rl_register_designer:
                llRegister.setVisibility(View.GONE);
                rlRegisterNext.setVisibility(View.VISIBLE);
                deco_const.setVisibility(View.GONE);
                titleBar.setTitle("我是设计师");
                ivRegisterBg.setImageResource(R.drawable.bg_register_designer);
                userType = 2;
                break;
            case R.id.rl_register_xs:
                llRegister.setVisibility(View.GONE);
                rlRegisterNext.setVisibility(View.VISIBLE);
                deco_const.setVisibility(View.GONE);
                titleBar.setTitle("我是销售");
                ivRegisterBg.setImageResource(R.mipmap.ic_jl_bg);
                userType = 10;
                break;
            case R.id.rl_register_manager:
                llRegister.setVisibility(View.GONE);
                rlRegisterNext.setVisibility(View.VISIBLE);
                deco_const.setVisibility(View.GONE);
                titleBar.setTitle("我是项目经理");
                ivRegisterBg.setImageResource(R.drawable.bg_register_manager);
                userType = 4;
                break;
            // rl_register_gr and rl_register_other skip the detail panel and open the confirm
            // dialog at once. Both codes, 3 and 99, lead to CompleteStatusActivity.
            case R.id.rl_register_gr:
                userType = 3;
                deco_const.setVisibility(View.GONE);
                showConfirmDialog();
                break;
            case R.id.rl_register_other:
                userType = 99;
                deco_const.setVisibility(View.GONE);
                showConfirmDialog();
                break;
            // Submits whatever userType is currently set. If no card was chosen it is still 0,
            // which takes the direct login path.
            case R.id.btn_register:
                deco_const.setVisibility(View.GONE);
                showConfirmDialog();
                break;
            // Returns from the detail panel to the llRegister list and switches the title-bar back
            // icon to icon_back, in place of the icon_back_b set in initData.
            case R.id.iv_register_back:
                llRegister.setVisibility(View.VISIBLE);
                rlRegisterNext.setVisibility(View.GONE);
                btn_register.setVisibility(View.VISIBLE);
                deco_const.setVisibility(View.GONE);
                titleBar.setLeftImageResource(R.drawable.icon_back);
                break;
        }
    }

    /**
     * Registration does not use the profile-editing callbacks, so these stay empty.
     */
    @Override
    public void showNickNameError(String message) {

    }

    @Override
    public void onNoNetwork() {
        // Clears the registration loading indicator before reporting the network problem.
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void showPasswordError(String message) {

    }

    @Override
    public void showCodeError(String message) {

    }

    @Override
    public void showUpdateError(String message) {

    }

    @Override
    public void onUploadSuccess(int result) {

    }

    @Override
    public void showUploadError(String message) {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void showSaveError(String message) {

    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void showVerifyError(String message) {

    }

    @Override
    public void onNickNameUpdated() {

    }

    @Override
    public void onRequestError() {
        // Only dismisses the loading indicator; no message is shown for this error.
        activity.dismissLoading();
    }
}
