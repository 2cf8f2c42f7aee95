/*
 * Shows goods in a RecyclerView with a single row type inflated from recycler_item_goods_group2.
 * GoodsViewHolder looks up the row's views once, and onBindViewHolder then fills them with the
 * image, name, price, struck-through old price and process tag. When the host fragment is a
 * GoodsListFragment_copy, it also fills the cart icon and label. The list is held by reference,
 * and setDataList only swaps that reference, so the caller must trigger any redraw. Clicks on the
 * row and on the cart icon both go to the one listener given to setOnItemClickListener, with the
 * bound position.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListFragment_copy;
import app.util.AppUtils;
import app.util3.UserDataHelper;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListAdapter2 extends RecyclerView.Adapter {
    List<GoodsListEntity> goodsList;
    BaseFragment fragment;
    private MultiItemTypeAdapter.OnItemClickListener itemClickListener;

    /**
     * The fragment is kept for two things: Glide loads images through its activity, and its class
     * decides whether the cart and label views are shown.
     */
    public GoodsListAdapter2(List<GoodsListEntity> goodsList, BaseFragment fragment, int type) {
        this.fragment = fragment;
        this.goodsList = goodsList;
    }

    public GoodsListEntity getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;

        GoodsListEntity model = goodsList.get(position);
        Glide.with(fragment.getActivity()).load(model.getThumbnail()).into(viewHolder.thumbnail);
        // A set-meal name wins when present; TextUtils.isEmpty treats both null and "" as absent,
        // so the plain name is used instead.
        viewHolder.nameText.setText(TextUtils.isEmpty(model.getSetMealName()) ? model.getName() : model.getSetMealName());
        viewHolder.titleText.setText(model.getTitle());

        // Two decimals are forced before the unit is appended, e.g. singlePrice 12.5 and unit "m"
        // give "¥12.50/m".
        String price = String.format("¥%1$s/%2$s", String.format("%.2f", model.singlePrice), model.getUnit());
        // A logged-in user whose authentication is 0 sees the old price in the same layout
        // instead; with no current user the single price stays.
        if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
            price = String.format("¥%1$s/%2$s", String.format("%.2f", model.getOldPrice()), model.getUnit());
        }
        viewHolder.priceText.setText(price);
        // OR-ing in the strike-through flag keeps the paint's other flags, and repeating it on a
        // recycled row changes nothing.
        viewHolder.oldPriceText.getPaint().setFlags(viewHolder.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Unlike the main price, the old price is printed with its default string form, so 12.5
        // shows as ¥12.5 rather than ¥12.50.
        viewHolder.oldPriceText.setText(String.format("¥%1$s", model.getOldPrice()));
        if (fragment instanceof GoodsListFragment_copy) {
            viewHolder.cartIcon.setVisibility(View.VISIBLE);
            viewHolder.labelText.setVisibility(View.VISIBLE);
            String label = model.getRealName();
            String categoryName = "";
            GoodsListEntity.MallCategoryEntity categoryEntity = model.getMallCategoryEntity();
            if (categoryEntity != null) {
                String categoryDesc = categoryEntity.getCategoryDescribe();
                try {
                    // For a description such as "a-b-c" this takes "c"; fewer than three segments,
                    // or a null description, throw and leave the name empty.
                    categoryName = categoryDesc.split("-")[2];
                } catch (Exception e) {
                    // no third segment: leave the category name empty
                }
            }
            label = AppUtils.getInput(label, " ", categoryName);
            viewHolder.labelText.setText(label);
        }
        // Any process value other than 2 to 6 keeps the full three-step tag; each case drops the
        // steps that do not apply.
        String tag = "测量、配送、安装";
        switch (model.getProcess()) {
            case 2:
                tag = "测量、安装";
                break;
            case 3:
                tag = "测量、配送";
                break;
            case 4:
                tag = "配送、安装";
                break;
            case 5:
                tag = "配送";
                break;
            case 6:
                tag = "安装";
                break;
        }
        // For example, process 5 gives "流程：商品、配送".
        viewHolder.tagText.setText(String.format("流程：商品、%1$s", tag));
        // Click handlers are only wired when a listener was set before this row was bound, and
        // they capture the position as of this bind.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, position));
            viewHolder.cartIcon.setOnClickListener(view -> notifyItemClicked(this, position, view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_goods_group2, parent, false));
    }

    /**
     * Relies on itemClickListener being non-null, which holds because onBindViewHolder only
     * installs this path after checking it.
     */
    public static void notifyItemClicked(GoodsListAdapter2 adapter, int position, View iv) {
        adapter.itemClickListener.onItemClick(iv, position);
    }

    public void setDataList(List<GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(MultiItemTypeAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameText;
        public TextView titleText;
        public TextView tagText;
        public TextView priceText;
        public TextView oldPriceText;
        public ImageView cartIcon;
        public TextView labelText;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            //商品图片
            thumbnail = itemView.findViewById(R.id.iv_goods_avatar);
            //名称
            nameText = itemView.findViewById(R.id.tv_goods_name);
            //标题
            titleText = itemView.findViewById(R.id.tv_goods_description);
            //现价
            priceText = itemView.findViewById(R.id.tv_goods_price);
            //原价
            oldPriceText = itemView.findViewById(R.id.tv_old_price);
            //标签
            tagText = itemView.findViewById(R.id.tvBaoHan);
            // The label and cart icon are filled and made visible only for a
            // GoodsListFragment_copy host.
            labelText = itemView.findViewById(R.id.tv_label);
            cartIcon = itemView.findViewById(R.id.iv_cart);
        }
    }
}
