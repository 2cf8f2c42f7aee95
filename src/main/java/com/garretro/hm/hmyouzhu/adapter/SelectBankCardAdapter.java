/*
 * Rows for choosing a bank card: the logo in a circular view, the bank name with the card's last
 * four digits, and a fixed expected-arrival note.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;

import java.util.List;

public class SelectBankCardAdapter extends CommonAdapter {
    public SelectBankCardAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        BankCardEntity bankCardEntity = (BankCardEntity) item;
        holder.setCircleImageUrl(R.id.iv_bank_avatar, bankCardEntity.getLogo(), R.drawable.icon_placeholder);
        String bankcard = bankCardEntity.getBankcard();
        // For card number "123456789" this shows the bank name followed by （6789）. A null card
        // number, or one shorter than four characters, shows four asterisks instead.
        holder.setText(R.id.tv_bank_card, String.format("%1$s（%2$s）", bankCardEntity.getBankname(),
                bankcard != null && bankcard.length() >= 4 ? bankcard.substring(bankcard.length() - 4, bankcard.length()) : "****"));
        holder.setText(R.id.tv_withdraw_time, "预计2小时内到账");
    }
}
