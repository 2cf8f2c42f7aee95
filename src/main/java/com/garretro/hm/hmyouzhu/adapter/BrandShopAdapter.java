/*
 * Fills a brand-shop row with a thumbnail and placeholder, the name, labels joined by spaces, the
 * distance from the user and a visitor count from getPopularity. Distances below 1000 print in
 * meters; from 1000 up they are divided by 1000 and print in kilometers.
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

public class BrandShopAdapter extends CommonAdapter {

    public BrandShopAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    protected void convertView(ViewHolder holder, Object o, int position) {
        BrandShopEntity brand = (BrandShopEntity) o;


       holder.setImageUrl(R.id.iv_brand_avatar, brand.getThumbnail(), R.drawable.icon_placeholder);

        holder.setText(R.id.tv_brand_name, brand.getName());

        List<String> labels = brand.getLabelList();

        if(ListUtils.isNotEmpty(labels)){
            StringBuilder builder = new StringBuilder();

            for (String label : labels) {
                // The first label goes in bare and each later one after a single space, so
                // ["x","y","z"] becomes "x y z".
                if(builder.toString().isEmpty()){
                    builder.append(label);
                    continue;
                }
                builder.append(" ");
                builder.append(label);
            }

            holder.setText(R.id.tv_brand_label, builder.toString());
        } else {
            // Shown when ListUtils finds no labels, so the row never keeps label text from a
            // recycled item.
            holder.setText(R.id.tv_brand_label, "标签");
        }


        double distance = brand.getRange();
        // Gives two fixed decimals with no forced integer digit: 2300 becomes "2.30" kilometers
        // and 0.25 becomes ".25" meters.
        DecimalFormat df = new DecimalFormat(".00");

        holder.setText(R.id.tv_brand_distance
                ,String.format("距您%1$s",
                        distance < 1000 ? df.format(distance) + "米" : df.format(distance / 1000) + "公里"));

        // The popularity value goes through %s, so its string form is placed before the fixed
        // suffix.
        holder.setText(R.id.tv_brand_popularity,
                String.format("%1$s人去过",brand.getPopularity()));

    }
}
