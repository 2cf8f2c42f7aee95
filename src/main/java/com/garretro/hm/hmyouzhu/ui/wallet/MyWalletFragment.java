/*
 * Wallet screen built on MVPBaseFragment. It shows the current user's points, keeps the balance
 * masked until the eye icon or the balance text is tapped, and opens the balance, points and
 * expired-coupon screens. createPresenter gives a WalletPresenter this fragment as its WalletView,
 * and this class implements the WalletView callbacks. User figures come directly from
 * UserDataHelper.getCurrentUser. Views are bound by MyWalletFragment_ViewBinding and released in
 * onDestroyView.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.model.BillListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.PointListEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.callback.WalletPopListener;
import app.callback.WalletPresenter;
import app.callback.WalletView;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.UserDataHelper;

/**
 * 我的钱包
 */

public class MyWalletFragment extends MVPBaseFragment implements WalletView {

    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    @BindView(R.id.tv_user_points)
    TextView tvUserPoints;

    @BindView(R.id.rv_my_coupon)
    RecyclerView rvMyCoupon;

    @BindView(R.id.ll_expired_coupon)
    LinearLayout llExpiredCoupon;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    private List<QualityCardEntity> cardList = new ArrayList<>();

    public static final int DEFAULT_VALUE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wallet;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Points are shown once here with 分 appended, so 150 points reads 150分, and they are also
        // written to the log through Logger2.logError. The balance starts as the ****元 mask.
        UserInfoEntity userInfo = UserDataHelper.getCurrentUser();
        Logger2.logError("" + userInfo.getPoints());
        tvUserBalance.setText("****元");
        tvUserPoints.setText(String.format("%1$s分", userInfo.getPoints()));


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setStatusBarColor(R.color.tab_text_color_selected);

        // 2 为监听器内的操作序号
        titleBar.setLeftLayoutClickListener(new WalletPopListener(this, 2));

    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter gets the host activity and this fragment as its WalletView.
        return new WalletPresenter(activity, this);
    }

    //网络异常处理
    @Override
    public void onNoNetwork() {
        // Shows the shared network error through UiHelper, using the fragment's context.
        UiHelper.showNetworkError(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showQualityCards(List<QualityCardEntity> qualityCardList) {

    }

    @Override
    public void showQualityCardError(String error) {

    }

    @OnClick({R.id.tv_my_balance,
            R.id.tv_user_balance,
            R.id.tv_my_points,
            R.id.ll_expired_coupon,
            R.id.iv_eye})
    public void onViewClicked(View view) {
        Bundle args;
        switch (view.getId()) {
            case R.id.tv_my_balance:
                // Opens MyBalanceFragment through the base class start method.
                start(new MyBalanceFragment());
                //我的余额
                break;

            // The eye icon and the balance text share one toggle, and its state is tvUserBalance's
            // selected flag, where unselected means masked. On the first tap the flag is
            // unselected, so the current money is shown (12.5 becomes 12.5元), the eye opens and
            // the flag flips to selected. The next tap masks the balance again.
            case R.id.iv_eye:
            case R.id.tv_user_balance:
                //我的余额
                if (tvUserBalance.isSelected()) {
                    tvUserBalance.setText("****元");
                    iv_eye.setBackgroundResource(R.drawable.eye_close);
                } else {
                    // Money is read from the cached user at each reveal instead of being stored,
                    // so it reflects the latest user data.
                    UserInfoEntity  userInfo = UserDataHelper.getCurrentUser();
                    tvUserBalance.setText(String.format("%1$s元", userInfo.getMoney()));
                    iv_eye.setBackgroundResource(R.drawable.eye_open);
                }
                tvUserBalance.setSelected(!tvUserBalance.isSelected());
                break;

            case R.id.tv_my_points:
                start(new MyPointsFragment());
                break;

            case R.id.ll_expired_coupon:
                // Expired coupons reuse CouponListFragment, which is told which coupons to list
                // through a status int array in its arguments. Here the array holds the single
                // value 2.
                args = new Bundle();
                args.putIntArray("status", new int[]{2});
                CouponListFragment couponListFragment = new CouponListFragment();
                couponListFragment.setArguments(args);
                start(couponListFragment);
                break;

        }

    }

    @Override
    public void showBillList(MultiPageEntity<BillListEntity> data) {

    }

    @Override
    public void showBillError(String error) {

    }

    @Override
    public void showPointList(MultiPageEntity<PointListEntity> data) {

    }

    @Override
    public void showPointError(String error) {

    }

    @Override
    public void showBankCards(List<BankCardEntity> data) {

    }

    @Override
    public void showBankCardError(String error) {

    }

    @Override
    public void onBindCardSuccess() {

    }

    @Override
    public void showBindCardError(String error) {

    }

    @Override
    public void onPasswordSuccess() {

    }

    @Override
    public void showPasswordError(String error) {

    }

    @Override
    public void onWithdrawSuccess() {

    }

    @Override
    public void showWithdrawError(String error) {

    }

    @Override
    public void onOrderCreated(OrderPayEntity order, int payType) {

    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void showOrderError(String error) {

    }
}
