/*
 * Binds one bill record into a list row: a sign, memo, remaining balance and creation time, plus a
 * signed, colored amount. Type 0 counts as income and every other type as spending, for both the
 * sign and the amount's color.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.BillListEntity;

import java.util.List;

import app.util3.DateDbModule;
import app.util3.PriceFormat;

public class BillListAdapter extends CommonAdapter{

    public BillListAdapter(Context context, List list, int layoutId){
        super(context,list,layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object o, int position) {
        BillListEntity bill = (BillListEntity)o;
        // Any type other than 0, not only 1, shows "-".
        holder.setText(R.id.tv_bill_state,bill.getType() == 0 ? "+" : "-");
        holder.setText(R.id.tv_bill_title,bill.getMemo());
        holder.setText(R.id.tv_user_balance,String.format("余额：%1$s",PriceFormat.formatMoney(bill.getAfterMoney())));
        holder.setText(R.id.tv_bill_time,DateDbModule.formatDate(bill.getCreateTime()));

        String symbol = bill.getType() == 0 ? "+" : "-";
        TextView tvMoney = holder.getView(R.id.tv_bill_money);
        tvMoney.setText(symbol + String.valueOf(PriceFormat.formatMoney(bill.getChangeMoney())));
        // Uses the same type test as the sign: the first color for type 0, the second for
        // everything else, so changing one rule means changing the other too.
        tvMoney.setTextColor(Color.parseColor(bill.getType() == 0 ? "#68D976" : "#FF4F4F"));
    }
}
