/*
 * Opens a coupon's detail screen without holding a fragment reference. The coupon goes under the
 * key "detail" in a new CouponDetailFragment's arguments. A StartBrotherEvent carrying that
 * fragment is then posted on the default EventBus.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

class MyCouponDetailClickListener implements View.OnClickListener {
    final CouponBean bean;
    MyCouponDetailClickListener(MyCouponAdapter myCouponAdapter, CouponBean couponBean) {
        this.bean = couponBean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", this.bean);
        EventBus bus = EventBus.getDefault();
        CouponDetailFragment fragment = new CouponDetailFragment();
        fragment.setArguments(bundle);
        bus.post(new StartBrotherEvent(fragment));
    }
}
