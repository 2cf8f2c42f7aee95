/*
 * Variant wallet screen that shows the balance and income categories, with rows shown or hidden by
 * the current user's type. initData sets row visibility and masks every amount with ****.
 * onSupportVisible requests wallet info from ApiClient on each return to the screen and hands the
 * result to MyWalletDataCallback, and the eye icon then reveals amounts from walletBean.
 * Navigation to coupons, balance, points and earnings detail is done by posting EventBus
 * StartBrotherEvent events instead of calling start.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.coupon.MyCouponFragment;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.WalletBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.OpenDmountDetailListener;
import callback.WalletTitleClickListener;
import app.net.ApiClient;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 我的钱包（含优惠券）
 */
public class MyWalletFragment_copy extends BaseFragment {

    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.tv_wallet_jifeng)
    TextView tv_wallet_jifeng;//累计积分
    @BindView(R.id.tv_wallet_coupon_count)
    TextView tv_wallet_coupon_count;

    @BindView(R.id.tv_wallet_all)
    TextView tv_all;

    @BindView(R.id.tv_wallet_binding)
    TextView tv_binding;
    @BindView(R.id.tv_wallet_shengfeng)
    TextView tv_shengfeng;
    @BindView(R.id.tv_wallet_guanli)
    TextView tv_guanli;
    @BindView(R.id.tv_wallet_xiaoshou)
    TextView tv_xiaoshou;
    @BindView(R.id.tv_wallet_huiyuan)
    TextView tv_huiyuan;
    @BindView(R.id.tv_wallet_yaoqing)
    TextView tv_yaoqing;
    @BindView(R.id.tv_wallet_det)
    TextView tv_wallet_det;

    @BindView(R.id.ll_wallet_binding)
    LinearLayout ll_wallet_binding;

    @BindView(R.id.ll_wallet_guanli)
    LinearLayout ll_wallet_guanli;

    @BindView(R.id.ll_wallet_shengfeng)
    LinearLayout ll_wallet_shengfeng;

    @BindView(R.id.ll_wallet_xiaoshou)
    LinearLayout ll_wallet_xiaoshou;

    @BindView(R.id.ll_wallet_huiyuan)
    LinearLayout ll_wallet_huiyuan;

    @BindView(R.id.ll_wallet_yaoqing)
    LinearLayout ll_wallet_yaoqing;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    private List<QualityCardEntity> cardList = new ArrayList<>();

    public static final int DEFAULT_VALUE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wallet_copy;
    }

    /**
     * Holds the wallet figures used by the eye toggle. Within this class it is read only in
     * onViewClicked, and while it is null a reveal leaves the **** masks in place.
     */
    WalletBean walletBean;

    @Override
    protected void initData(Bundle savedInstanceState) {

        UserInfoEntity userInfo = UserDataHelper.getCurrentUser();
// With no current user, every row keeps its layout visibility; otherwise the type picks the rows.
// Types 1 and 3 hide ll_wallet_guanli, ll_wallet_shengfeng and ll_wallet_xiaoshou. Types 2, 4, 8,
// 9, 10, 12 and 14 hide only ll_wallet_guanli and ll_wallet_xiaoshou. Any other type hides nothing
// in this switch.
if(userInfo!=null){
    int type = userInfo.getType();
    switch (type){
        case 1:
        case 3:
            ll_wallet_guanli.setVisibility(View.GONE);
            ll_wallet_shengfeng.setVisibility(View.GONE);
            ll_wallet_xiaoshou.setVisibility(View.GONE);
            break;
        case 8:
        case 4:
        case 2:
        case 10:
        case 9:
        case 14:
        case 12:
            ll_wallet_guanli.setVisibility(View.GONE);
            ll_wallet_xiaoshou.setVisibility(View.GONE);
            break;
    }
    // These checks run after the switch and add to it. Type 9 ends with guanli and xiaoshou hidden
    // and huiyuan shown, and type 14 also shows yaoqing. Type 11 shows the earnings-detail text
    // and hides the binding row.
    if (type == 11) {
        tv_wallet_det.setVisibility(View.VISIBLE);
        ll_wallet_binding.setVisibility(View.GONE);
    }
    if (type == 9) {
        ll_wallet_huiyuan.setVisibility(View.VISIBLE);
    }
    if (type == 14) {
        ll_wallet_huiyuan.setVisibility(View.VISIBLE);
        ll_wallet_yaoqing.setVisibility(View.VISIBLE);
    }

}

        // Set for every user, including a null one, so a tap on the huiyuan row goes to
        // OpenDmountDetailListener's shared instance.
        ll_wallet_huiyuan.setOnClickListener(OpenDmountDetailListener.INSTANCE);
        // All eight amounts start masked, which matches the unselected state of tvUserBalance that
        // the eye toggle reads.
        tvUserBalance.setText("****");
        tv_all.setText("****");
        tv_binding.setText("****");
        tv_shengfeng.setText("****");
        tv_guanli.setText("****");
        tv_xiaoshou.setText("****");
        tv_huiyuan.setText("****");
        tv_yaoqing.setText("****");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setStatusBarColor(R.color.tab_text_color_selected);

        // 2 为监听器内的操作序号
        titleBar.setLeftLayoutClickListener(new WalletTitleClickListener(this, 2));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The wallet info is fetched again on every return to visibility, not once. The request
        // runs through IoSchedulerTransformer, and the response goes to MyWalletDataCallback,
        // which is given this fragment.
        ApiClient.getApiService().getWalletInfo()
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new MyWalletDataCallback(this));
    }

    @OnClick({R.id.iv_eye, R.id.tv_my_coupon, R.id.rl_jf, R.id.rl_cp, R.id.tv_my_points, R.id.im_wallet_look_balance, R.id.tv_wallet_det})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Navigation posts a StartBrotherEvent wrapping a new fragment to the default
            // EventBus. The subscriber that receives it performs the transition, so this fragment
            // does not call start itself.
            case R.id.tv_my_coupon:
            case R.id.rl_cp:
                //优惠券
                EventBus.getDefault().post(new StartBrotherEvent(new MyCouponFragment()));
                break;
            case R.id.im_wallet_look_balance:
                EventBus.getDefault().post(new StartBrotherEvent(new MyBalanceFragment()));
                break;
            case R.id.rl_jf:
            case R.id.tv_my_points:
                //我的积分
                EventBus.getDefault().post(new StartBrotherEvent(new MyPointsFragment()));
                break;
           // Only iv_eye toggles here, and tvUserBalance's selected flag holds the state.
           // Revealing fills each field from walletBean. tv_all is the sum of the six income
           // parts, so 100 + 50 + 20 + 10 + 5 + 15 passes 200 to formatMoney; the money value
           // itself is not part of that total.
           case R.id.iv_eye://我的余额
                if (tvUserBalance.isSelected()) {
                    tvUserBalance.setText("****");
                    tv_all.setText("****");
                    tv_binding.setText("****");
                    tv_shengfeng.setText("****");
                    tv_guanli.setText("****");
                    tv_xiaoshou.setText("****");
                    tv_huiyuan.setText("****");
                    tv_yaoqing.setText("****");
                    iv_eye.setBackgroundResource(R.drawable.eye_close);
                } else {
                    if (walletBean != null) {
                        tvUserBalance.setText(PriceFormat.formatMoney(walletBean.getMoney()));
                        tv_all.setText(PriceFormat.formatMoney(walletBean.getBindingProfit() +
                                walletBean.getIdentityGains() + walletBean.getManagementIncome() +
                                walletBean.getSalesRrevenue() + walletBean.getVipIncome() + walletBean.getShareIncome()));
                        tv_binding.setText(PriceFormat.formatMoney(walletBean.getBindingProfit()));
                        tv_shengfeng.setText(PriceFormat.formatMoney(walletBean.getIdentityGains()));
                        tv_guanli.setText(PriceFormat.formatMoney(walletBean.getManagementIncome()));
                        tv_xiaoshou.setText(PriceFormat.formatMoney(walletBean.getSalesRrevenue()));
                        tv_huiyuan.setText(PriceFormat.formatMoney(walletBean.getVipIncome()));
                        tv_yaoqing.setText(PriceFormat.formatMoney(walletBean.getShareIncome()));
                    }
                    iv_eye.setBackgroundResource(R.drawable.eye_open);
                }
                tvUserBalance.setSelected(!tvUserBalance.isSelected());
                break;
             // tv_wallet_det, made visible by initData for type 11, opens EarningsDetailFragment.
             case R.id.tv_wallet_det:
                EventBus.getDefault().post(new StartBrotherEvent(new EarningsDetailFragment()));
                break;
        }
    }

}
