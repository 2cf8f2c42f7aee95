/*
 * Binds editable contact rows: each row's name and phone edit texts show one CouponContactBean,
 * and each gets a new text watcher built with this adapter and that bean. The row's select view
 * gets a click listener built with this adapter and the row position. Each watcher is kept in its
 * edit text's tag so a later bind of the recycled view can remove it before reuse.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponContactBean;

import java.util.List;

public class CouponContactAdapter extends CommonAdapter {
    public CouponContactAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }
    /**
     * Package-private and null until setListener is called; helpers in this package that receive
     * this adapter can reach it.
     */
    ContactSelectListener listener;

    public void setListener(ContactSelectListener listener) {
        this.listener = listener;
    }


    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        CouponContactBean contactBean = (CouponContactBean) item;
        EditText et_contact_name = (EditText) holder.getView(R.id.et_contact_name);
        EditText et_contact_phone = (EditText) holder.getView(R.id.et_contact_phone);
        // A recycled view still carries the watcher from its previous bind in its tag; removing it
        // first stops that watcher from reacting to the new row's text and writing into the
        // previous row's bean.
        if (et_contact_name.getTag() instanceof TextWatcher) {
            et_contact_name.removeTextChangedListener((TextWatcher) et_contact_name.getTag());
        }
        // The old watcher is removed before setText and the new one is added after it, so loading
        // the bean's own value fires neither watcher.
        et_contact_name.setText(contactBean.getName());
        // Puts the cursor at the end of the loaded text.
        et_contact_name.setSelection(et_contact_name.length());

        CouponContactNameWatcher nameWatcher = new CouponContactNameWatcher(this, contactBean);
        et_contact_name.addTextChangedListener(nameWatcher);
        // Kept in the tag so the next bind of this view can find and remove it.
        et_contact_name.setTag(nameWatcher);

        if (et_contact_phone.getTag() instanceof TextWatcher) {
            et_contact_phone.removeTextChangedListener((TextWatcher) et_contact_phone.getTag());
        }
        et_contact_phone.setText(contactBean.getPhone());
        et_contact_phone.setSelection(et_contact_phone.length());
        CouponContactPhoneWatcher phoneWatcher = new CouponContactPhoneWatcher(this, contactBean);
        et_contact_phone.addTextChangedListener(phoneWatcher);
        et_contact_phone.setTag(phoneWatcher);

        // The position is captured at bind time and is only refreshed when the row is bound again.
        holder.setOnClickListener(R.id.tv_contact_select, new CouponContactClickListener(this, position));
    }
    /**
     * Declares no methods; an implementation is passed to setListener.
     */
    public interface ContactSelectListener{
    }
}
