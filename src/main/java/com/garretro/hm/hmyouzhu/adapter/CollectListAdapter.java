/*
 * Binds favourite entries into list rows, where each entry is either a goods group or a single
 * goods item. A row shows an image, a title, a price, a struck-through old price and an optional
 * check box. Check clicks and selectAll change the entities' selected flags and refresh through
 * the LoadMoreWrapper that wraps this adapter, so setLoadMoreWrapper must be called before either
 * one runs. A single check toggle also hands the changed entity to the presenter; selectAll does
 * not.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.CollectListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.ui.person.CollectListPresenter;

import app.ui.listeners.OrderListHelper;
import util.ListUtils;

import java.util.List;

public class CollectListAdapter extends CommonAdapter<CollectListEntity> {

    /**
     * Read only during binding, so after setShowCheck the caller must refresh the list before rows
     * show or hide the box.
     */
    private boolean showCheck;
    private LoadMoreWrapper loadMoreWrapper;
    private CollectListPresenter listener;

    public CollectListAdapter(Context context, List<CollectListEntity> mDatas, int layoutId, CollectListPresenter presenter) {
        super(context, mDatas, layoutId);
        listener = presenter;
    }

    /**
     * 切换单项的选中状态
     */
    public static void onCheckClick(CollectListAdapter adapter, CollectListEntity entity, int position, View view) {
        // Redraws only this row through the wrapper, at the position captured when the row was
        // bound, then passes the toggled entity to the presenter.
        entity.setSelected(!entity.isSelected());
        adapter.loadMoreWrapper.notifyItemChanged(position);
        adapter.listener.saveCollectList(entity);
    }

    public void setLoadMoreWrapper(LoadMoreWrapper loadMoreWrapper) {
        this.loadMoreWrapper = loadMoreWrapper;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    protected void convertView(ViewHolder holder, CollectListEntity entity, int position) {
        GoodsInfoEntity goodsInfoEntity = entity.getGoodsInfo();
        GoodsGroupEntity goodsGroupEntity = entity.getGoodsGroup();
        String avatar = null;
        // A group takes precedence over goods info: its first image is used, otherwise the item
        // thumbnail. With neither entity, or with an empty group image list, avatar stays null.
        if (goodsGroupEntity != null) {
            List<String> list = goodsGroupEntity.getImageList();
            if (ListUtils.isNotEmpty(list)) {
                avatar = list.get(0);
            }
        } else if (goodsInfoEntity != null) {
            avatar = goodsInfoEntity.getThumbnail();
        }
        holder.setImageUrl(R.id.iv_goods_avatar, avatar, R.drawable.icon_placeholder);//从url加载图片，带默认图片
        holder.setText(R.id.tv_group_name, goodsGroupEntity == null ? "收藏单品" : "收藏套餐");//从字符串加载文本
        holder.setText(R.id.tv_goods_name, goodsGroupEntity == null ? goodsInfoEntity == null ? "" : goodsInfoEntity.getName() : goodsGroupEntity.getName());//从字符串加载文本
        TextView priceView = (TextView) OrderListHelper.bindFormattedText("¥%1$s", new Object[]{goodsGroupEntity == null ? goodsInfoEntity == null ? "" : goodsInfoEntity.getPrice() : goodsGroupEntity.getPrice()}, holder, R.id.tv_goods_price, R.id.tv_old_price);//设置格式化价格，返回原价控件
        // ORs in the strike-through flag so the paint's other flags are kept.
        priceView.getPaint().setFlags(priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Group rows show the raw price and item rows show the old price. When both entities are
        // null the text is just "¥".
        priceView.setText(String.format("¥%1$s", goodsGroupEntity == null ? goodsInfoEntity == null ? "" : goodsInfoEntity.getOldPrice() : goodsGroupEntity.getRawPrice()));
        ImageView checkView = holder.getView(R.id.iv_check);
        // GONE removes the box from the layout when checks are hidden; its selected state still
        // follows the entity.
        checkView.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        checkView.setSelected(entity.isSelected());
        checkView.setOnClickListener(view -> onCheckClick(this, entity, position, view));
    }

    /**
     * 选择/取消全部
     */
    public void selectAll(boolean select) {
        // Sets every entity's flag without calling the presenter, then redraws the whole wrapper
        // in one pass.
        for (CollectListEntity entity : mDatas) {
            entity.setSelected(select);
        }
        loadMoreWrapper.notifyDataSetChanged();
    }
}
