/*
 * Binds each ListBean to a list row. The row shows the nickname and phone, then either the days
 * left or a re-bind control, depending on the item's type. Its two click listeners hold this
 * adapter and read the shared presenter through it.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;

import java.util.List;

/**
 * 绑定账号列表
 */
public class BandingListAdapter extends CommonAdapter<ListBean> {
    /**
     * The click listeners read this field through the adapter, so it must be set before any row is
     * clicked.
     */
    BandingListPresenter presenter;

    public BandingListAdapter(Context context, List<ListBean> datas,int layoutId,BandingListPresenter presenter) {
        super(context, datas, layoutId);
        this.presenter=presenter;
    }

    @Override
    protected void convertView(ViewHolder holder, ListBean value, int position) {
        ListBean item=value;
        holder.setText(R.id.tv_name,item.getNickName());
        holder.setText(R.id.tv_phone,item.getPhone());
        // Type 1 hides the time block and shows re-bind; any other type shows the count, for
        // example a day value of 5 gives "还剩5天".
        if(item.getType()==1){ //停用
            holder.setVisible(R.id.ll_time,false);
            holder.setVisible(R.id.tv_agin_band,true);
        }else{
            holder.setVisible(R.id.ll_time,true);
            holder.setVisible(R.id.tv_agin_band,false);
            holder.setText(R.id.tv_time,"还剩"+item.getDay()+"天");
        }
        // New listeners are made on each bind so that they hold the item now at this position, not
        // one from a recycled row.
        holder.setOnClickListener(R.id.tv_agin_band,new AgainBandClickListener(this,item));
        // The control with id btnDelete gets the rename dialog listener.
        holder.setOnClickListener(R.id.btnDelete,new BandingListEditClickListener(this,item));
    }


}
