/*
 * Lists after-sale issue options, writing each entity's matter text into the row's single text
 * view; nothing else of the entity is shown.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.SaleIssueEntity;

import java.util.List;

public class SaleIssueAdapter extends CommonAdapter {
    public SaleIssueAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        // The cast throws ClassCastException if the list holds anything other than
        // SaleIssueEntity.
        SaleIssueEntity saleManager = (SaleIssueEntity) item;
        holder.setText(R.id.tv_sale_issue, saleManager.getMatter());
    }

}
