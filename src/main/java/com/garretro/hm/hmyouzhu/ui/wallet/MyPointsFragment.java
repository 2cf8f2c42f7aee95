/*
 * Shows the signed-in user's points and the money they can be exchanged for, and routes taps to
 * the points rule page, exchange records and points detail. The figures are read from
 * UserDataHelper's current user in onSupportVisible, not once at creation, so each return to this
 * screen shows the user's points as they are at that moment. The view fields are filled by
 * MyPointsFragment_ViewBinding and released in onDestroyView.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

import titlebar.TitleBarClickListener;
import app.util3.AppConfig;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

/**
 * Description:我的积分
 */
public class MyPointsFragment extends BaseFragment {

    private UserInfoEntity userInfo;

    /**
     * Assigned by MyPointsFragment_ViewBinding and set back to null by its unbind, so these can be
     * used only between binding and onDestroyView.
     */
    @BindView(R.id.tv_user_points) TextView tvUserPoints;
    @BindView(R.id.tv_exchange_money) TextView tvExchangeMoney;
    @BindView(R.id.title_bar) AppTitleBar titleBar;

    public static final int DEFAULT_VALUE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_points;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setStatusBarColor(R.color.white);

        // 17 为监听器内的操作序号
        titleBar.setLeftLayoutClickListener(new TitleBarClickListener(this, 17));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the points shown follow the latest cached user.
        userInfo = UserDataHelper.getCurrentUser();
        tvUserPoints.setText(String.valueOf(userInfo.getPoints()));

        // Exchangeable money is points times proportion: 200 points with a proportion of 0.01
        // passes 2.0 to PriceFormat.formatMoney, and the result fills the 可兑换金额 template.
        double transitPoint = UserDataHelper.getCurrentUser().getProportion();
        tvExchangeMoney.setText(String.format("可兑换金额：%1$s元",
                PriceFormat.formatMoney(userInfo.getPoints() * transitPoint)));
    }

    @OnClick({R.id.tv_points_rule, R.id.ll_points_exchange, R.id.ll_points_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_points_rule:
                //积分规则
                Bundle bundle = new Bundle();
                // The rule page is a web page whose address is AppConfig.noticeUrl with 10
                // appended, handed to WebViewFragment under the url key.
                bundle.putString("url", AppConfig.noticeUrl+"10");
                start(com.garretro.hm.hmyouzhu.ui.web.WebViewFragment.newInstance(bundle));
                break;
            case R.id.ll_points_exchange:
                //兑换记录
                UserDataHelper.getCurrentUser().getType();
                start(new PointExchangeFragment());
                break;
            case R.id.ll_points_detail:
                //积分明细
                start(new PointsDetailFragment());
                break;

        }
    }
}
