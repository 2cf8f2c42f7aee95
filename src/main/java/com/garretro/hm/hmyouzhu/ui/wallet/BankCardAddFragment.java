/*
 * Turns the four typed card details into a bind request for the current user, with a loading
 * dialog around it. The submit handler trims the fields and checks them in screen order: card
 * number, holder name, bank name, then reserved phone. If all four are filled, it passes them to
 * WalletPresenter.bindBankCard. The presenter answers through the anonymous view in
 * createPresenter. On success, that view opens the card list in place of this form and posts a
 * refresh event. ButterKnife binds the fields, and onDestroyView releases them.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.TransactionBuilder;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import app.util.AppUtils;
import app.callback.EmptyWalletView;
import app.callback.WalletPopListener;
import app.callback.WalletPresenter;

import app.util3.UserDataHelper;

import app.toast.UiHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Form that sends the four card fields to WalletPresenter to bind a card for the current user. The
 * activity dialog opened on submit is closed only by the presenter callbacks below.
 */
public class BankCardAddFragment extends MVPBaseFragment<WalletPresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card_add;
    }

    @Override
    protected WalletPresenter createPresenter() {
        // Only these four callbacks are overridden here. Each starts by dismissing the dialog
        // opened in onViewClicked, so a callback added later should do the same.
        return new WalletPresenter(context, new EmptyWalletView() {
            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            @Override
            public void onBindCardSuccess() {
                activity.dismissLoading();
                UiHelper.showToast(context, "银行卡添加成功");
                // The list is started with pop set, so this form leaves the stack as the list
                // opens. The launch mode value 2 is passed through unchanged.
                TransactionBuilder transaction = new BankCardFragment().transaction();
                transaction.setLaunchMode(2);
                transaction.setWithPop(true);
                start(transaction.build());
                // Posts a plain String on the default bus; subscribers react only if they compare
                // against this exact text.
                EventBus.getDefault().post("refresh_bank_card");
            }

            @Override
            public void showBindCardError(String msg) {
                activity.dismissLoading();
                // A null message from the presenter falls back to a generic retry prompt.
                UiHelper.showToast(context, msg == null ? "添加失败，请重试" : msg);
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new WalletPopListener(this, 0));
    }

    public static final int defaultCode=0;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; calling unbind a second time on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Trimming means whitespace-only input counts as empty and is rejected below.
        String bankCard = AppUtils.getTrimmedText(etBankCard);
        String userName = AppUtils.getTrimmedText(etUserName);
        String bankName = AppUtils.getTrimmedText(etBankName);
        String userPhone = AppUtils.getTrimmedText(etUserPhone);

        // Validation stops at the first empty field. For example, with both card number and name
        // blank, only the card-number prompt is shown.
        if (bankCard.isEmpty()) {
            UiHelper.showToast(context, "请输入您的银行卡号");
            return;
        }

        if (userName.isEmpty()) {
            UiHelper.showToast(context, "请输入您的真实姓名");
            return;
        }

        if (bankName.isEmpty()) {
            UiHelper.showToast(context, "请输入开户银行名称");
            return;
        }

        if (userPhone.isEmpty()) {
            UiHelper.showToast(context, "请输入银行预留手机号");
            return;
        }

        // The dialog is shown only after every check passes, so the early returns above never
        // leave it open.
        activity.showLoading("添加中...");
        presenter.bindBankCard(UserDataHelper.currentUserId(),
                bankCard,
                userName,
                bankName,
                userPhone);
    }

}
