/*
 * Lists cart entries per recipient. Each row shows the recipient's name index, phone and address,
 * plus a nested, collapsible list of goods groups. Each bind builds a fresh
 * ShoppingCarGroupAdapter for the nested list, passing this adapter and the row position, and
 * wires expand and select clicks to listener objects. selectAll pushes one flag down to every
 * recipient and every goods group. postGoodsDetailEvent turns a tap on a nested group into a
 * StartGoodsDetailEvent on the default EventBus.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.event.StartGoodsDetailEvent;

import java.util.HashMap;
import java.util.List;

import app.util3.NameIndexHelper;
import app.ui.listeners.ExpandToggleClickListener;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.ShoppingCarSelectListener;
import util.ListUtils;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarAdapter extends CommonAdapter<ShoppingCarEntity> {
    public ShoppingCarAdapter(Context context, List<ShoppingCarEntity> noAddress, int mine) {
        super(context, noAddress, mine);
    }

    @Override
    protected void convertView(ViewHolder holder, ShoppingCarEntity item, int position) {
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        final boolean selected = item.isSelected();
        ivCheck.setSelected(selected);
        holder.setText(R.id.tv_user_index, NameIndexHelper.getIndex(item.getUserName()));
        holder.setText(R.id.tv_user_name, item.getUserName());
        holder.setText(R.id.tv_user_phone, item.getPhone());
        // The parts are joined with no separator, in the order province, city, area, street
        // address.
        StringBuilder addr = new StringBuilder();
        addr.append(item.getProvinceName());
        addr.append(item.getCity());
        addr.append(item.getAreaName());
        addr.append(item.getAddress());
        holder.setText(R.id.tv_user_address, addr.toString());

        List<MallCarBean> mallCarList = item.getMallCarList();
        RecyclerView rvGoodsGroup = (RecyclerView) holder.getView(R.id.rv_goods_group);
        // A new nested adapter is created on every bind, so selection state is kept in the
        // entities rather than in the adapter.
        ShoppingCarGroupAdapter shoppingCarGroupAdapter = new ShoppingCarGroupAdapter(mContext, mallCarList, R.layout.recycler_item_shopping_car_group, ShoppingCarAdapter.this, position);
        rvGoodsGroup.setLayoutManager(new LinearLayoutManager(mContext));
        // pageType is read at bind time, so setPageType must come before binding or be followed by
        // a refresh.
        shoppingCarGroupAdapter.setDisplayType(pageType);
        rvGoodsGroup.setAdapter(shoppingCarGroupAdapter);
        shoppingCarGroupAdapter.setOnItemClickListener(new ItemClickListener(ShoppingCarAdapter.this, shoppingCarGroupAdapter, mallCarList));

        // The arrow state and the nested list's visibility come from the entity's flag at bind
        // time, so a change shows only after the row is rebound.
        boolean isExpand = item.isExpand();
        ImageView ivExpand = (ImageView) holder.getView(R.id.iv_expand);
        ivExpand.setSelected(isExpand);
        // A collapsed row hides its nested list with GONE, so the list takes no space.
        rvGoodsGroup.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        ivExpand.setOnClickListener(new ExpandToggleClickListener(ShoppingCarAdapter.this, item, isExpand, position, 1));
        ivCheck.setOnClickListener(new ShoppingCarSelectListener(ShoppingCarAdapter.this, item, selected, shoppingCarGroupAdapter, position));
    }

    public static HashMap<Integer, Boolean> expandStates = new HashMap();
    public static HashMap<Integer, Boolean> checkedStates = new HashMap();


    private int pageType;

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }


    /**
     * Only the recipient and goods-group flags change. The single redraw afterwards refreshes
     * every row, and each row gets a new nested adapter.
     */
    public void selectAll(boolean isSelect) {
        List<ShoppingCarEntity> userList = getData();
        for (ShoppingCarEntity user : userList) {
            user.setSelected(isSelect);
            List<MallCarBean> beans = user.getMallCarList();
            if (ListUtils.isNotEmpty(beans)) {
                for (MallCarBean bean : beans) {
                    bean.setSelected(isSelect);
                }
            }
        }
        notifyDataSetChanged();
    }

    public static void postGoodsDetailEvent(ShoppingCarAdapter target, ShoppingCarGroupAdapter groupAdapter, List<MallCarBean> mallCarList, View view, int position) {
        MallCarBean bean = (MallCarBean) groupAdapter.getItem(position);
        StartGoodsDetailEvent event = new StartGoodsDetailEvent();
        // For type 1 the id comes from the first goods of the clicked group, whose goods list must be
        // non-empty. Other types use the clicked group's id.
        MallCarBean.CarGoodsBean data = bean.getType() == 1 ? bean.getGoodsList().get(0) : null;
        event.pageType = target.pageType;
        event.goodsId = bean.getType() == 1 ? data.getGoodsId() : bean.getGroupId();
        // Trace: a type 1 group posts its first goods id with type 2. A group of any other type,
        // for example 3, posts its own group id with type 1.
        event.type = bean.getType() == 1 ? 2 : 1;
        EventBus.getDefault().post(event);
    }

}
