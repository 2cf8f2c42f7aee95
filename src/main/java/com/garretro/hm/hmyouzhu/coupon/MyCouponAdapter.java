/*
 * Fills one row of the user's coupon list from a CouponBean. The use status chooses the time text,
 * detail button, background and colours. The coupon type chooses how the value is shown. Tapping
 * the detail button on a valid coupon opens its detail screen through MyCouponDetailClickListener.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.content.Context;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;

import java.util.List;

import app.util3.DateDbModule;
import app.util3.PriceFormat;

public class MyCouponAdapter extends CommonAdapter {

    public MyCouponAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {

        CouponBean couponBean = (CouponBean) item;
        CouponBean.DiscountDOBean discountDOBean = couponBean.getDiscountDO();
        // A coupon without discount details shows only its number, with no name, amount or detail button.
        if (discountDOBean!=null) {
            int couponType = discountDOBean.getCouponType();
            // Status 1 shows "valid until" plus the formatted expiry time. It also shows the
            // detail button and uses the active background and colours. Status values other than
            // 1, 2 or 3 leave the time, button and colours untouched.
            if (couponBean.getUseStatus() == 1) {
                holder.setText(R.id.tv_coupon_time, "有效期至             "+ DateDbModule.formatDateTimeSeconds(couponBean.getValiTime()));
                holder.setVisible(R.id.tv_coupon_chakan, true);
                holder.setOnClickListener(R.id.tv_coupon_chakan, new MyCouponDetailClickListener(this,couponBean));
                holder.setBackgroundRes(R.id.constraintLayout, R.mipmap.icon_coupon_bg_yes);
                holder.setTextColorRes(R.id.tv_coupon_memo, R.color.coupon_memo);
                holder.setTextColorRes(R.id.tv_coupon_money, R.color.coupon_yes);
                holder.setTextColorRes(R.id.tv_coupon_fh, R.color.coupon_yes);
                holder.setTextColorRes(R.id.tv_coupon_type, R.color.coupon_yes);
                holder.setTextColorRes(R.id.tv__coupon_No, R.color.white);
                holder.setTextColorRes(R.id.tv_coupon_name, R.color.coupon_name);
            } else if (couponBean.getUseStatus() == 2) {
                holder.setText(R.id.tv_coupon_time, "已使用");
                holder.setVisible(R.id.tv_coupon_chakan, false);
                holder.setBackgroundRes(R.id.constraintLayout, R.mipmap.icon_coupon_bg_no);
                holder.setTextColorRes(R.id.tv_coupon_memo, R.color.coupon_memo);
                holder.setTextColorRes(R.id.tv_coupon_money, R.color.coupon_no);
                holder.setTextColorRes(R.id.tv_coupon_fh, R.color.coupon_no);
                holder.setTextColorRes(R.id.tv_coupon_type, R.color.coupon_no);
                holder.setTextColorRes(R.id.tv__coupon_No, R.color.white);
                holder.setTextColorRes(R.id.tv_coupon_name, R.color.coupon_name);

            } else if (couponBean.getUseStatus() == 3) {
                holder.setText(R.id.tv_coupon_time, "已过期");
                holder.setVisible(R.id.tv_coupon_chakan, false);

                holder.setBackgroundRes(R.id.constraintLayout, R.mipmap.icon_coupon_bg_no);
                holder.setTextColorRes(R.id.tv_coupon_memo, R.color.coupon_memo);
                holder.setTextColorRes(R.id.tv_coupon_money, R.color.coupon_no);
                holder.setTextColorRes(R.id.tv_coupon_fh, R.color.coupon_no);
                holder.setTextColorRes(R.id.tv_coupon_type, R.color.coupon_no);
                holder.setTextColorRes(R.id.tv__coupon_No, R.color.white);
                holder.setTextColorRes(R.id.tv_coupon_name, R.color.coupon_name);
            }


            // Types 1 and 3 show a plain money amount with the currency-sign view visible. Both
            // are labelled as vouchers.
            if (couponType == 1||couponType == 3) {
                holder.setText(R.id.tv_coupon_money, PriceFormat.formatPlain(discountDOBean.getCouponAmount()));
                holder.getView(R.id.tv_coupon_fh).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_coupon_type, "抵用券");
            } else if(couponType == 2) {
                // The stored discount is divided by ten and suffixed with the discount character,
                // so 85 shows as "8.5折". The currency sign is hidden for this type. A type other
                // than 1, 2 or 3 leaves the money and type views as they were.
                holder.setText(R.id.tv_coupon_money, discountDOBean.getCouponDiscount() / 10.0 + "折");
                holder.getView(R.id.tv_coupon_fh).setVisibility(View.GONE);
                holder.setText(R.id.tv_coupon_type, "折扣券");
            }

            // A null note clears the memo text.
            if (discountDOBean.getCouponNote()!=null){
                holder.setText(R.id.tv_coupon_memo, discountDOBean.getCouponNote());
            } else {
                holder.setText(R.id.tv_coupon_memo, "");
            }
            holder.setText(R.id.tv_coupon_name, discountDOBean.getName());
            holder.setText(R.id.tv__coupon_No, "NO:"+couponBean.getCouponNo());
        } else {
            holder.setText(R.id.tv_coupon_name, "");
            holder.setText(R.id.tv_coupon_money, "");
            holder.setText(R.id.tv__coupon_No, "NO:"+couponBean.getCouponNo());
            holder.setVisible(R.id.tv_coupon_chakan, false);
            holder.setOnClickListener(R.id.tv_coupon_chakan, null);
        }
    }
}
