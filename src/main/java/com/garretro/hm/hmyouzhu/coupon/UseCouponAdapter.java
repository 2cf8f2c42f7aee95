/*
 * Binds coupon rows for the coupon-picking screen and keeps a growing list of the coupons that are
 * marked selected. The constructor seeds selectedCoupons from the incoming list. Each bind then
 * adds any further selected bean that is not already held, either as the same object or by id. A
 * bound row that has discount data gets its amount text by coupon type, plus its note, name,
 * expiry and number. It then gets click listeners built from this adapter, the bean and its
 * bind-time selection state.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

import app.util3.DateDbModule;
import app.util3.PriceFormat;

public class UseCouponAdapter extends CommonAdapter {
    /**
     * Beans are matched by equals and then by id, so a second bean with an id already held is not
     * added; nothing in this class removes entries.
     */
    List<CouponBean> selectedCoupons = new ArrayList<>();
    /**
     * Overwritten by every bound row whose bean is selected, so it holds whichever such row was
     * bound last.
     */
    CouponBean selectedCoupon;
    UseCouponFragment fragment;

    public UseCouponAdapter(Context context, List<CouponBean> datas, int layoutId,UseCouponFragment useCouponFragment) {
        super(context, datas, layoutId);
        this.fragment = useCouponFragment;
        if (datas != null) {
            for (int j = 0; j < datas.size(); j++) {
                CouponBean bean = datas.get(j);
                // contains() compares with equals; the id loop also rejects a separate bean object
                // that carries an id already in the list.
                if (bean.isSelected() && !selectedCoupons.contains(bean)) {
                    boolean isAdd = false;
                    for (int i = 0; i < selectedCoupons.size(); i++) {
                        if (selectedCoupons.get(i).getId() == bean.getId()) {
                            isAdd = true;
                        }
                    }
                    if (!isAdd) {
                        selectedCoupons.add(bean);
                    }
                }
            }
        }
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        CouponBean couponBean = (CouponBean) item;
        CouponBean.DiscountDOBean disCount = couponBean.getDiscountDO();
        boolean isSected = couponBean.isSelected();
        // Repeats the constructor's check, so beans marked selected after construction, for
        // example before setDataList swaps in new data, are collected when their row is bound.
        if (isSected && !selectedCoupons.contains(couponBean)) {
            boolean isAdd = false;
            for (int i = 0; i < selectedCoupons.size(); i++) {
                if (selectedCoupons.get(i).getId() == couponBean.getId()) {
                    isAdd = true;
                }
            }
            if (!isAdd) {
                selectedCoupons.add(couponBean);
            }
        }
        // Rows whose discountDO is null show only their number, with no name, amount or click
        // listener.
        if (disCount != null) {
            // Types 1 and 3 show a fixed amount with tv_coupon_fh visible, and type 2 shows a
            // rating. Any other type leaves the money and type views as the recycled row had them.
            switch (disCount.getCouponType()) {
                case 1:
                case 3:
                    //抵用券
                    holder.setText(R.id.tv_coupon_money, PriceFormat.formatPlain(disCount.getCouponAmount()));
                    holder.getView(R.id.tv_coupon_fh).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_coupon_type, "抵用券");
                    break;
                case 2:
                    // The stored discount is divided by 10 for display, so 85 becomes 8.5 before
                    // formatting, and 折 is appended.
                    holder.setText(R.id.tv_coupon_money, PriceFormat.formatPlain(disCount.getCouponDiscount() / 10.0) + "折");
                    holder.getView(R.id.tv_coupon_fh).setVisibility(View.INVISIBLE);
                    holder.setText(R.id.tv_coupon_type, "折扣券");
                    break;
            }
            // A null note clears the memo so a recycled row does not show the previous coupon's
            // text.
            if (disCount.getCouponNote() != null) {
                holder.setText(R.id.tv_coupon_memo, disCount.getCouponNote());
            } else {
                holder.setText(R.id.tv_coupon_memo, "");
            }
            holder.setText(R.id.tv_coupon_name, disCount.getName());
            holder.setText(R.id.tv_coupon_time, "有效期至            " + DateDbModule.formatDateTimeSeconds(couponBean.getValiTime()));
            holder.setText(R.id.tv__coupon_No, "NO:" + couponBean.getCouponNo());
            final ImageView imageView = (ImageView) holder.getView(R.id.iv_coupon_select);
            if (isSected) {
                selectedCoupon = couponBean;
            }
            holder.setOnClickListener(R.id.tv_coupon_chakan, new UseCouponDetailClickListener(this, couponBean));//详情

            imageView.setSelected(isSected);
            // isSected is passed by value, so the listener holds the state read at this bind, not
            // later changes.
            imageView.setOnClickListener(new UseCouponSelectListener(this, couponBean, isSected, disCount, position));
        } else {
            // Views are recycled, so name and money are blanked and both listeners detached; memo,
            // time, type and the select icon keep whatever the recycled view last showed.
            holder.setText(R.id.tv_coupon_name, "");
            holder.setText(R.id.tv_coupon_money, "");
            holder.setText(R.id.tv__coupon_No, "NO:" + couponBean.getCouponNo());
            holder.setOnClickListener(R.id.tv_coupon_chakan, null);
            holder.setOnClickListener(R.id.iv_coupon_select, null);
        }

    }


}
