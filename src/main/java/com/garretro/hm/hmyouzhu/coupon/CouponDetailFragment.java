/*
 * Shows one coupon's details from a CouponBean passed in the fragment arguments under the key
 * "detail". initTitleBar reads that bean and sets the back action, and initViews fills the texts
 * and colours from it. Nothing is filled if couponBean is still null when initViews runs.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;

import app.util3.DateDbModule;
import app.util3.PriceFormat;

import titlebar.TitleBarClickListener;

public class CouponDetailFragment extends BaseFragment {

    public static final int DEFAULT_TYPE= 0;
    @BindView(R.id.title_bar)
    AppTitleBar title_bar;
    @BindView(R.id.tv_coupon_tip)
    TextView tv_coupon_tip;
    @BindView(R.id.tv_coupon_time)
    TextView tv_coupon_time;
    @BindView(R.id.tv_coupon_chakan)
    TextView tv_coupon_chakan;
    @BindView(R.id.tv_coupon_memo)
    TextView tv_coupon_memo;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @BindView(R.id.tv_coupon_fh)
    TextView tv_coupon_fh;
    @BindView(R.id.tv__coupon_No)
    TextView tv_coupon_no;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.tv_coupon_type)
    TextView tv_coupon_type;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    private CouponBean couponBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_detail_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // couponBean is only set in initTitleBar; with no bean, the layout's default content
        // stays.
        if(couponBean!=null){
            tv_coupon_time.setText("有效期至            "+ DateDbModule.formatDateTimeSeconds(couponBean.getValiTime()));
            // INVISIBLE hides this text but keeps its space in the layout.
            tv_coupon_chakan.setVisibility(View.INVISIBLE);
            constraintLayout.setBackgroundResource(R.mipmap.icon_coupon_bg_yes);
            tv_coupon_memo.setTextColor(getResources().getColor(R.color.coupon_memo));
            tv_coupon_money.setTextColor(getResources().getColor(R.color.coupon_yes));
            tv_coupon_fh.setTextColor(getResources().getColor(R.color.coupon_yes));
            tv_coupon_type.setTextColor(getResources().getColor(R.color.coupon_yes));
            tv_coupon_no.setTextColor(getResources().getColor(R.color.white));
            tv_coupon_name.setTextColor(getResources().getColor(R.color.coupon_name));
            tv_coupon_tip.setText(couponBean.getDiscountDO().getCouponMemo());
            tv_coupon_memo.setText(couponBean.getDiscountDO().getCouponNote());
            tv_coupon_name.setText(couponBean.getDiscountDO().getName());
            // Types 1 and 3 show an amount, type 2 shows a discount; for any other type the money
            // and type texts are left as in the layout.
            int couponType = couponBean.getDiscountDO().getCouponType();
            if(couponType==1||couponType==3){
                tv_coupon_money.setText(PriceFormat.formatPlain(couponBean.getDiscountDO().getCouponAmount()));
                tv_coupon_type.setText("抵用券");
            }else if (couponType==2){
                // The stored discount is divided by ten, so 85 is shown as "8.5折". tv_coupon_fh is
                // hidden for this type only.
                tv_coupon_money.setText(couponBean.getDiscountDO().getCouponDiscount()/10.0+"折");
                tv_coupon_fh.setVisibility(View.INVISIBLE);
                tv_coupon_type.setText("折扣券");
            }
        }
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The arguments must hold a Serializable CouponBean under "detail", or couponBean stays
        // null.
        couponBean= (CouponBean) arguments.getSerializable("detail");
        title_bar.setLeftLayoutClickListener(new TitleBarClickListener(this, 2));
    }
}
