/*
 * Binds a coupon into a list row. The row shows the amount with a smaller currency sign, the
 * title, a type name from the type code, the usage condition, and a validity or status line chosen
 * from the coupon status. Status 0 shows the time left until validTime; any other status shows the
 * date range from creation to validity plus a status label.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.CouponListEntity;

import app.util3.DateDbModule;
import app.util3.PriceFormat;

public class CouponListAdapter extends CommonAdapter<CouponListEntity> {

    @Override
    protected void convertView(ViewHolder holder, CouponListEntity entity, int position) {
        SpannableString ss = new SpannableString(new StringBuilder("¥").append(PriceFormat.formatPlain(
            entity.getMoney())).toString());
        // Shrinks only the first character, the ¥ sign, to 45% of the amount's text size.
        ss.setSpan(new RelativeSizeSpan(0.45f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_coupon_money, ss);//从字符串加载文本
        holder.setText(R.id.tv_coupon_title, entity.getTitle());//从字符串加载文本
        // Type 2 is named as the new-user coupon; every other type gets the ordinary name.
        holder.setText(R.id.tv_coupon_name, entity.getType() == 2 ? "新人专享抵用券" : "普通抵用券");//从字符串加载文本
        holder.setText(R.id.tv_coupon_content, String.format("满%1$s元可用，限专区订单使用", entity.getCondition()));//从字符串加载文本，带格式化
        int status = entity.getStatus();
        // Rows for any non-zero status are drawn in the view's selected state.
        holder.getConvertView().setSelected(status != 0);
        String expiredDate = "已过期";
        if (status == 0) {
            // Integer division by a day gives whole days left, e.g. 2.5 days ahead shows "2天后过期".
            // Under one day shows "限今天使用", and zero or negative keeps "已过期".
            long deltaMills = entity.getValidTime() - System.currentTimeMillis();
            if (deltaMills > 0) {
                if (deltaMills < DateUtils.DAY_IN_MILLIS) {
                    expiredDate = "限今天使用";
                } else {
                    expiredDate = String.format("%1$s天后过期", deltaMills / DateUtils.DAY_IN_MILLIS + "");
                }
            }
            holder.setText(R.id.tv_expired_date, expiredDate);//从字符串加载文本
            holder.setText(R.id.tv_coupon_state, "查看详情>>");//从字符串加载文本
        }
        else
        {
            holder.setText(R.id.tv_expired_date, String.format("有效期：%1$s至%2$s", DateDbModule.formatDate(entity.getCreateTime()), DateDbModule.formatDate(entity.getValidTime())));//从字符串加载文本，带格式化
            // Status 1 shows used and status 2 keeps the expired text. Any other non-zero status
            // shows unused.
            switch (status) {
                case 1:
                    expiredDate = "已使用";
                    break;
                case 2:
                    break;
                default:
                    expiredDate = "未使用";
                    break;
            }
            holder.setText(R.id.tv_coupon_state, expiredDate);//从字符串加载文本
        }

    }

    protected CouponListAdapter() {
        super(null, null, 0);
    }
}
