/*
 * Binds a goods entry into a list row with a thumbnail, name, price per unit, description and
 * seller label. The row also shows a struck-through old price and a line listing the service steps
 * the goods include. The shown price depends on the current user's authentication value. Tapping
 * the image is handled by a GoodsEntityClickListener built for the entry.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;

import app.util3.UserDataHelper;
import util.ListUtils;

public class GoodsListAdapter extends CommonAdapter<GoodsListEntity> {

    @Override
    protected void convertView(ViewHolder holder, GoodsListEntity entity, int position) {
        String avatar = entity.getImage();
        if (ListUtils.isNotEmpty(avatar)) {
            avatar = avatar.split(",")[0];
        }
        holder.setImageUrl(R.id.iv_goods_avatar, entity.getThumbnail(), R.drawable.icon_placeholder);//从url加载图片，带默认图片
        // The set-meal name is used when it is non-empty, otherwise the plain name.
        holder.setText(R.id.tv_goods_name, TextUtils.isEmpty(entity.getSetMealName()) ? entity.getName() : entity.getSetMealName());//从字符串加载文本
        // Two decimals, e.g. singlePrice 12.5 with unit "件" gives "¥12.50/件".
        String price = String.format("¥%1$s/%2$s", String.format("%.2f", entity.singlePrice), entity.getUnit() );
        // A logged-in user whose authentication is 0 sees the old price in the same format. With
        // no user or any other value, singlePrice is shown.
        if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
            price = String.format("¥%1$s/%2$s", String.format("%.2f", entity.getOldPrice() ), entity.getUnit());
        }
        holder.setText(R.id.tv_goods_description, entity.getTitle());//从字符串加载文本
        holder.setText(R.id.tv_goods_price, price);//从字符串加载文本
        holder.setVisible(R.id.imageview, true);//设置是否显示
        holder.setVisible(R.id.tv_label, true);//设置是否显示
        String realName = entity.getRealName();
        String categoryDescribe = "";
        GoodsListEntity.MallCategoryEntity mallCategory = entity.getMallCategoryEntity();
        if (mallCategory != null) {
            categoryDescribe = mallCategory.getCategoryDescribe();
            // Takes the third dash-separated part, e.g. "a-b-c" gives "c". Fewer parts, or a null
            // describe, throw and fall back to an empty string.
            try {
                categoryDescribe = categoryDescribe.split("-")[2];
            } catch (Exception ex) {
                categoryDescribe = "";
            }
        }
        holder.setText(R.id.tv_label, realName + " " + categoryDescribe);//从字符串加载文本
        holder.setOnClickListener(R.id.imageview, new GoodsEntityClickListener(this, entity));//自定义监听器，点击商品
        TextView oldPriceView = holder.getView(R.id.tv_old_price);
        // ORs in strike-through so the other paint flags survive. The old price here is not
        // rounded to two decimals.
        oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceView.setText(String.format("¥%1$s", entity.getOldPrice()));

        int process = entity.getProcess();
        String bh = "测量、配送、安装";
        // Process codes 2 to 6 drop steps from the full list. Any other code, including 1, keeps
        // measuring, delivery and installing.
        switch (process) {
            case 2:
                bh = "测量、安装";
                break;
            case 3:
                bh = "测量、配送";
                break;
            case 4:
                bh = "配送、安装";
                break;
            case 5:
                bh = "配送";
                break;
            case 6:
                bh = "安装";
                break;
        }
        holder.setText(R.id.tvBaoHan, String.format("流程：商品、%1$s", bh));//从字符串加载文本，带格式化
    }

    protected GoodsListAdapter() {
        super(null, null, 0);
    }
}
