/*
 * Shows the current user's balance and offers recharge, withdraw and bill entries. initViews hides
 * the recharge row or the withdraw row depending on the user type. onSupportVisible refreshes the
 * balance text from the stored user after a short delay. onViewClicked opens the recharge or bill
 * fragment directly. For withdraw it first requires identity verification for some types and a
 * positive balance before it opens WithdrawFragment.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

import app.dialog.AlertDialog2;
import app.ui.listeners.OrderActionClickListener;
import app.toast.UiHelper;
import app.util3.UserDataHelper;

public class MyBalanceFragment extends BaseFragment {

    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;
    @BindView(R.id.ll_wallet_recharge)
    LinearLayout ll_wallet_recharge;
    @BindView(R.id.ll_wallet_withdraw_ll)
    LinearLayout ll_wallet_withdraw_ll;
    /**
     * Last balance read from the current user; it is set by the delayed refresh and again on each
     * withdraw tap.
     */
    private double balance;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_balance;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.white);
        titleBar.setLeftLayoutClickListener(v -> pop());
        UserInfoEntity nonNullUser = UserDataHelper.getCurrentUser();
        int type = nonNullUser.getType();
        // Types 1, 3, 5 and 99 hide the withdraw row, and types 2, 4, 8, 9, 10, 11, 12 and 14 hide
        // the recharge row; any other type changes neither.
        if (type == 1 || type == 3 || type == 5 || type == 99) {
            ll_wallet_withdraw_ll.setVisibility(View.GONE);
        } else if (type == 2 || type == 8 || type == 4 || type == 9 || type == 14 || type == 10 || type == 11 || type == 12) {
            ll_wallet_recharge.setVisibility(View.GONE);
        }
        // Type 3 falls in the first group, so its recharge row is set visible here explicitly
        // whatever the layout default is.
        if (type == 3) {
            ll_wallet_recharge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bindings nulls the view fields, which is what the delayed balance refresh
        // checks for.
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The null check matters because unbind sets tvUserBalance to null when the view is
        // destroyed, and this runnable can fire 400 ms later, after that has happened.
        tvUserBalance.postDelayed(() -> {
            if (tvUserBalance != null) {
                // Until this runs, the balance text shows 0 or the last value read; a withdraw tap
                // reads the current balance itself.
                balance = UserDataHelper.getCurrentUser().getMoney();
                tvUserBalance.setText(String.valueOf(balance));
            }
        }, 400);
    }

    @OnClick({R.id.ll_wallet_recharge, R.id.ll_wallet_withdraw, R.id.ll_wallet_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wallet_recharge:
                start(new RechargeFragment());
                break;
            case R.id.ll_wallet_withdraw:
                UserInfoEntity nonNullUser = UserDataHelper.getCurrentUser();
                if (nonNullUser == null) {
                    return;
                }
                int type = nonNullUser.getType();
                // Example: type 4 with withType 1 gets the verification dialog and stops here;
                // type 4 with withType 2 moves on to the balance check; type 1 skips this check
                // entirely.
                if ((type == 2 || type == 3 || type == 4 || type == 8
                        || type == 9 || type == 14 || type == 10 || type == 11 || type == 12) && nonNullUser.getWithType() != 2) {
                    AlertDialog2 dialog2 = new AlertDialog2(context);
                    dialog2.createDialog();
                    dialog2.setTitle("提示");
                    dialog2.setMessage("您还未身份认证，认证后可提现");
                    dialog2.setNegativeButton(getString(R.string.cancel), null);
                    dialog2.setPositiveButton("去认证", new OrderActionClickListener(this, nonNullUser, 12));
                    dialog2.show();
                    return;
                }
                balance = nonNullUser.getMoney();
                // Example: a balance of 0.0 or below shows a dialog instead of opening the
                // withdraw screen.
                if (balance <= 0) {
                    UiHelper.showDialog(context, "余额不足\n无法提现");
                    return;
                }
                WithdrawFragment withdrawFragment = new WithdrawFragment();
                start(withdrawFragment);
                break;
            case R.id.ll_wallet_bill:
                WalletBillFragment fragment = new WalletBillFragment();
                start(fragment);
                break;
        }
    }
}
