/*
 * Binds bank card rows with the logo as a circular image, the Bankname and KhhName texts, and a
 * masked card number.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;

import java.util.List;

public class BankCardAdapter extends CommonAdapter {
    public BankCardAdapter(Context context, List mdata, int layoutId) {
        super(context, mdata, layoutId);
    }

    @Override
    protected void convertView(ViewHolder helper, Object item, int position) {


        BankCardEntity bankCardEntity = (BankCardEntity) item;
        helper.setCircleImageUrl(R.id.iv_bank_avatar, bankCardEntity.getLogo(), R.drawable.icon_placeholder);
        helper.setText(R.id.tv_bank_name, bankCardEntity.getBankname());
        helper.setText(R.id.tv_bank_type, bankCardEntity.getKhhName());

        // Only the last four digits are shown, so "12345678" becomes "****  ****  ****  5678". A
        // null number, or one shorter than four characters, shows "****" in their place.
        String code = bankCardEntity.getBankcard();
        helper.setText(R.id.tv_bank_code, String.format("****  ****  ****  %1$s", code != null && code.length() >= 4 ? code.substring(code.length() - 4, code.length()) : "****"));
    }
}
