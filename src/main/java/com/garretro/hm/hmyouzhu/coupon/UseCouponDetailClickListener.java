/*
 * Opens a coupon's detail screen from the coupon-use list. The coupon goes under the key "detail"
 * in a new CouponDetailFragment's arguments. That fragment is then started directly from the
 * adapter's host fragment.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.os.Bundle;
import android.view.View;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;

class UseCouponDetailClickListener implements View.OnClickListener {
    final UseCouponAdapter adapter;
    final CouponBean bean;

    UseCouponDetailClickListener(UseCouponAdapter useCouponAdapter, CouponBean couponBean) {
        this.adapter = useCouponAdapter;
        this.bean = couponBean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", this.bean);
        // The adapter's fragment must be set before any tap, otherwise start is called on null.
        BaseFragment fragment = this.adapter.fragment;
        CouponDetailFragment detailFragment = new CouponDetailFragment();
        detailFragment.setArguments(bundle);
        fragment.start(detailFragment);

    }
}
