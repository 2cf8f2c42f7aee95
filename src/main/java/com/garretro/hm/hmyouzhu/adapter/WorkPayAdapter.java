/*
 * Binds each TabModelsBean's work money comment, and its money amount formatted by
 * PriceFormat.formatPlain.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;

import app.util3.PriceFormat;

import java.util.List;

public class WorkPayAdapter extends CommonAdapter {

    public WorkPayAdapter(Context context, List dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object dataItem, int position) {
        // Items that are not TabModelsBean throw ClassCastException here.
        TabModelsBean bean = (TabModelsBean) dataItem;
        holder.setText(R.id.tv_work_remark,bean.getWorkMoneyComment());
        holder.setText(R.id.tv_work_money, PriceFormat.formatPlain(bean.getMoney()));
    }
}
