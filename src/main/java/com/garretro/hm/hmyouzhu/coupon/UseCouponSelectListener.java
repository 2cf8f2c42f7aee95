/*
 * Toggles a coupon's selection in the coupon-use list under rules for combining coupons. Rejected
 * selections only show a toast. Accepted ones flip the bean's selected flag, update
 * adapter.selectedCoupons, redraw the affected rows and record the coupon as
 * adapter.selectedCoupon.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.view.View;

import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;

import app.toast.UiHelper;

class UseCouponSelectListener implements View.OnClickListener {
    final UseCouponAdapter adapter;
    final CouponBean bean;
    /**
     * The selected state when the row was bound. A click sets the opposite.
     */
    final boolean selected;

    final CouponBean.DiscountDOBean discountDO;
    final int position;

    UseCouponSelectListener(UseCouponAdapter useCouponAdapter, CouponBean couponBean, boolean selected, CouponBean.DiscountDOBean discountDOBean, int position) {
        this.adapter = useCouponAdapter;
        this.bean = couponBean;
        this.selected = selected;
        this.discountDO = discountDOBean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The combination checks run only when adding a coupon that is not yet selected.
        // Deselecting is never blocked.
        if (!this.adapter.selectedCoupons.contains(this.bean)) {
            for (int i = 0; i < this.adapter.selectedCoupons.size(); i++) {
                CouponBean.DiscountDOBean discountDO = this.adapter.selectedCoupons.get(i).getDiscountDO();
                int isMultiple = discountDO.getIsMultiple();
                // Each already-selected coupon must match the new coupon's type, and both must
                // allow multiple use (isMultiple 1). For example, a selected type-1 coupon blocks
                // a type-2 one with the "different types" message.
                if (discountDO.getCouponType() != this.bean.getDiscountDO().getCouponType()) {
                    UiHelper.showToast(this.adapter.mContext, "不同类型的券不能同时使用");
                    return;
                }
                if (isMultiple != 1) {
                    UiHelper.showToast(this.adapter.mContext, "该券不能和其它券同时使用");
                    return;
                }
                if (this.bean.getDiscountDO().getIsMultiple() != 1) {
                    UiHelper.showToast(this.adapter.mContext, "该券不能和其它券同时使用");
                    return;
                }
            }
        }
        this.bean.setSelected(!this.selected);
        // Choosing a coupon that does not allow multiple use after an earlier click unselects the
        // previously clicked coupon, if it is a different one. All rows are then redrawn.
        // Otherwise only this row is redrawn.
        if (this.discountDO.getIsMultiple() != 1 && this.adapter.selectedCoupon != null) {
            if (this.adapter.selectedCoupon != this.bean) {
                this.adapter.selectedCoupon.setSelected(false);
            }
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemChanged(this.position);
        }
        if (this.bean.isSelected()) {
            this.adapter.selectedCoupons.add(this.bean);
        } else {
            this.adapter.selectedCoupons.remove(this.bean);
        }
        // selectedCoupon records the last coupon clicked, even when that click deselected it.
        this.adapter.selectedCoupon = this.bean;
    }
}
