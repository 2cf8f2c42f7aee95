/*
 * Fills a recommended-brand row with a thumbnail, a name, a distance string and one line of labels
 * joined by spaces. A distance under 1000 is shown in meters; otherwise it is divided by 1000 and
 * shown in kilometers.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;

import java.text.DecimalFormat;
import java.util.List;

import util.ListUtils;

public class BrandRecommendAdapter extends CommonAdapter {

    public BrandRecommendAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object o, int position) {
        BrandShopEntity brand = (BrandShopEntity)o;

        holder.setImageUrl(R.id.iv_brand_avatar,brand.getThumbnail(),R.drawable.icon_placeholder);
        holder.setText(R.id.tv_brand_name,brand.getName());
        //设置距离
        double distance = brand.getRange();
        // The pattern has no required integer digit and rounds to two decimals, so 1500 becomes
        // "1.50" kilometers but 0.5 becomes ".50" meters.
        DecimalFormat df = new DecimalFormat(".00");

        holder.setText(R.id.tv_brand_distance,String.format("距您%1$s",
                distance < 1000 ? df.format(distance) + "米" : df.format(distance / 1000) + "公里"));
        //设置标签
        List<String> labels = brand.getLabelList();
        if(ListUtils.isNotEmpty(labels)){
            StringBuilder builder = new StringBuilder();
            for (String label : labels){
                // An empty builder marks the first label, so labels join with single spaces:
                // ["A","B"] gives "A B". If the first label is an empty string the builder is
                // still empty afterwards, so the next label gets no leading space.
                if(builder.toString().isEmpty()){
                    builder.append(label);
                    continue;
                }
                builder.append(" ");
                builder.append(label);
            }
            holder.setText(R.id.tv_brand_label,builder.toString());
        }else{
            // Placeholder text used when ListUtils reports no labels.
            holder.setText(R.id.tv_brand_label,"标签");
        }
    }
}
