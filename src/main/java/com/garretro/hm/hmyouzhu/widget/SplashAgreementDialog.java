/*
 * A dialog for the privacy agreement shown at startup. It cannot be cancelled or dismissed by
 * touching outside it. Its layout holds two panels: choosing disagree hides the main panel and
 * shows a second panel, which can either switch back or exit the app. Agreeing dismisses the
 * dialog, tells the listener, starts JPush, and sets a push alias when a user id is stored.
 * Bracketed titles in the agreement text are clickable and reported to the listener. The listener
 * is called without a null check, so setAgreementListener must run before the user can click.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;

import app.util3.UserPrefs;

/**
 * 处理启动时的隐私协议
 */
public class SplashAgreementDialog extends DialogFragment {

    private Unbinder unbinder;

    public View rootView;
    public static final int defaultFlag = 0;

    /**
     * Routed to the state-loss variant, so dismissing after the activity has saved its state does
     * not throw.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    public static interface AgreementListener {
        void onAgreeContinue();

        void onExitApp();

        void onUserAgreementClick();

        void onPrivacyPolicyClick();
    }

    private AgreementListener agreementListener;

    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    @BindView(R.id.ll_dialog)
    LinearLayout ll_dialog;
    @BindView(R.id.ll_dialog_again)
    LinearLayout ll_dialog_again;
    @BindView(R.id.auto_link_tv_splash_agreement_content_1)
    AutoLinkTextView auto_link_tv_splash_agreement_content_1;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation style is set here, once the dialog and its window exist.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This must run before any content is added to the window, which is why it is done at
        // dialog creation rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window background is made transparent so that only the inflated layout's own
        // background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_splash_agreement, container, false);
        // Binding fills the three panel and text fields and wires onViewClicked. unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Cancel is disabled above, so key events, the back key included, go only to
        // BackKeyDismissListener.INSTANCE.
        getDialog().setOnKeyListener(BackKeyDismissListener.INSTANCE);
        // 手动给自定义部分添加点击事件
        auto_link_tv_splash_agreement_content_1.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        // The lazy group matches each 《…》 title separately. For example, two titles in one
        // sentence give two links instead of one span covering both.
        auto_link_tv_splash_agreement_content_1.setCustomRegex("《(.*?)》");
        auto_link_tv_splash_agreement_content_1.setCustomModeColor(getResources().getColor(R.color.color_ca3232));
        auto_link_tv_splash_agreement_content_1.setAutoLinkText(getString(R.string.text_splash_agreement_content_1));
        auto_link_tv_splash_agreement_content_1.setAutoLinkOnClickListener(((autoLinkMode, s) -> {
            if (autoLinkMode == AutoLinkMode.MODE_CUSTOM) {
                // The clicked text is checked against the two titles of the text, and any other
                // bracketed text is ignored.
                if ("《用户协议》".contains(s)) {
                    agreementListener.onUserAgreementClick();
                } else if ("《隐私政策》".contains(s)) {
                    agreementListener.onPrivacyPolicyClick();
                }
            }
        }));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_dialog_agree_continue, R.id.tv_dialog_disagree, R.id.tv_dialog_again_do_agree, R.id.tv_dialog_again_exit_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismissal happens first, then the listener callback, then push setup. JPush is only
            // initialised after the user agrees.
            case R.id.tv_dialog_agree_continue:
                //同意并继续
                dismiss();
                agreementListener.onAgreeContinue();
                Application application = HMApplication.getInstance();
                JPushInterface.setDebugMode(false);
                JPushInterface.init(application.getApplicationContext());
                String userId = UserPrefs.getInstance().getUserId();
                // An alias is set only when a user id is stored and it is not "0". For example, id
                // 42 gives the alias "JPUSH_HMUZ_42".
                if (userId != null && !"0".equals(userId)) {
                    String alias = String.format("JPUSH_HMUZ_%s", userId);
                    JPushInterface.setAlias(application.getApplicationContext(), 1234, alias);
                }
                break;
            case R.id.tv_dialog_disagree:
                //不同意
                ll_dialog.setVisibility(View.GONE);
                ll_dialog_again.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_dialog_again_do_agree:
                //我再想想
                ll_dialog_again.setVisibility(View.GONE);
                ll_dialog.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_dialog_again_exit_app:
                //退出应用
                dismiss();
                agreementListener.onExitApp();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show while the fragment is already added is ignored, so the dialog is never
        // added twice. The commit tolerates state loss, the same as dismiss above.
        if (this.isVisible() || this.isAdded()) return;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
