/*
 * Binds one points-ledger entry per row. The memo text picks a sign, and the row shows the memo as
 * title, the balance after the change, the formatted time and the signed amount, coloured by that
 * sign.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.util3.DateDbModule;
import app.util3.PriceFormat;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.PointListEntity;

import java.util.List;

public class PointListAdapter extends CommonAdapter {

    public PointListAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        PointListEntity pointListEntity = (PointListEntity) item;
        // Only a memo exactly equal to the redemption literal counts as a deduction and gets "-".
        // Any other memo gets "+", including null, because equals is called on the literal.
        String pointsState = "积分兌换".equals(pointListEntity.getMemo()) ? "-" : "+";
        holder.setText(R.id.tv_points_state, pointsState);
        holder.setText(R.id.tv_points_title, pointListEntity.getMemo());
        holder.setText(R.id.tv_user_points, String.format("余额：%1$s", pointListEntity.getAfterPoints()));
        holder.setText(R.id.tv_points_time, DateDbModule.formatDate(pointListEntity.getCreateTime()));
        String pointsPrefix = "积分兌换".equals(pointListEntity.getMemo()) ? "-" : "+";
        TextView tvPointsDetail = holder.getView(R.id.tv_points_detail);
        tvPointsDetail.setText(pointsPrefix + PriceFormat.formatMoney(pointListEntity.getChangePoints()));
        // The colour follows the prefix: rows marked "-" get the first hex colour and all other
        // rows get the second.
        tvPointsDetail.setTextColor(Color.parseColor(pointsPrefix.equals("-") ? "#FF4F4F" : "#68D976"));
    }

}
