/*
 * Shows a single coupon passed in the arguments under "coupon_data": its amount, title, type
 * label, spending threshold and validity range. initViews reads the coupon, and initData fills the
 * text views from it. initData therefore depends on coupon already being set; a missing argument
 * leaves it null, and the first getter call then throws.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.CouponListEntity;

import app.util3.DateDbModule;

import app.callback.WalletPopListener;

public class CouponDetailFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_content)
    TextView tvCouponContent;
    @BindView(R.id.tv_coupon_tip)
    TextView tvCouponTip;

    private CouponListEntity coupon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_detail;
    }

    @Override
    protected void initData(Bundle args) {
        SpannableString spannableString = new SpannableString("¥" + coupon.getMoney());
        // The span covers characters 0 to 1, which is only the "¥" sign. For an amount of 20,
        // "¥20" is drawn with the sign at 45% size and "20" at full size.
        spannableString.setSpan(new RelativeSizeSpan(0.45f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCouponMoney.setText(spannableString);
        tvCouponTitle.setText(coupon.getTitle());
        // A type of 2 selects the new-user label; every other value gets the ordinary label.
        tvCouponName.setText(coupon.getType() == 2 ? "新人专享抵用券" : "普通抵用券");
        tvCouponContent.setText(String.format("满%1$s元可用，限专区订单使用", coupon.getCondition()));
        // Positional arguments: 1 is the formatted create time, used as the start of validity; 2
        // is the formatted valid time, used as the end; 3 is the spending threshold.
        tvCouponTip.setText(String.format("·有效期：%1$s至%2$s\n" +
                        "·满%3$s元可用，限专区订单使用\n" +
                        "·限星河家装app内使用",
                DateDbModule.formatDate(coupon.getCreateTime()),
                DateDbModule.formatDate(coupon.getValidTime()),
                coupon.getCondition()));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new WalletPopListener(this, 1));

        // getArguments must be non-null here; the coupon is expected to be a Parcelable stored
        // under this exact key.
        this.coupon = getArguments().getParcelable("coupon_data");
    }

    public static final int defaultCode=0;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
