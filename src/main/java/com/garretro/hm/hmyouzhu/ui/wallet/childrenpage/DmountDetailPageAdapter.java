/*
 * Binds each list item, cast to DmountBean, to three text views: time, total goods price, then
 * money.
 */
package com.garretro.hm.hmyouzhu.ui.wallet.childrenpage;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.DmountBean;

import java.util.List;

public class DmountDetailPageAdapter extends CommonAdapter {
    public DmountDetailPageAdapter(Context context, List mData, int mLayoutId) {
        super(context, mData, mLayoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        // Any other item type in the list throws ClassCastException here.
        DmountBean bean= (DmountBean) item;
        holder.setText(R.id.tv1,bean.time);
        // Concatenation uses Double.toString with no formatting, so 100 shows as "100.0" and
        // 12.345 stays "12.345".
        holder.setText(R.id.tv2,bean.totalGoodsPrice+"");
        holder.setText(R.id.tv3,bean.money+"");
    }
}
