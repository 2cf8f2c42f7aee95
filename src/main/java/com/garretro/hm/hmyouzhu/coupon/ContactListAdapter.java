/*
 * Binds each contact bean to a list row and shows it in the name text view as the name and phone
 * joined by a colon, e.g. "A: 100".
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.content.Context;

import com.garretro.hm.hmyouzhu.coupon.bean.CouponContactBean;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;
import java.util.Objects;

public class ContactListAdapter extends CommonAdapter {
    public ContactListAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        // Throws if an item is null or not a CouponContactBean.
        CouponContactBean contact = Objects.requireNonNull((CouponContactBean) item);
        // A null name or phone is printed as the text "null" by string concatenation.
        holder.setText(R.id.tv_name, contact.getName() + ": " + contact.getPhone());
    }
}
