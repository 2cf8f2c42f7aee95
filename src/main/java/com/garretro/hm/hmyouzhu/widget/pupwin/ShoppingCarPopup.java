/*
 * Cart popup inflated from popup_shopping_car. Its list shows one two-line row per goods in the
 * given list, and a text view shows the total read from FuCaiGoodsFragment.totalMoney.
 */
package com.garretro.hm.hmyouzhu.widget.pupwin;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The quick-order cart: each chosen goods with its quantity, and the cart total
 * (FuCaiGoodsFragment.totalMoney). Closed with its close button.
 */
public class ShoppingCarPopup extends BasePopupView {

    /**
     * The caller's list reference is kept, not copied, so the rows reflect that list as it is when
     * they are bound.
     */
    private final List<GoodsListEntity> goodsList;

    public ShoppingCarPopup(Context context, List<GoodsListEntity> goodsList) {
        super(context);
        this.goodsList = goodsList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_shopping_car;
    }

    /**
     * The total is read from the static field once, when the popup content is built, and formatted
     * to two decimals: 12.5 shows as 合计：¥12.50.
     */
    @Override
    protected void onCreate() {
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new CommonAdapter<GoodsListEntity>(getContext(), goodsList, android.R.layout.simple_list_item_2) {
            @Override
            protected void convertView(ViewHolder holder, GoodsListEntity goods, int position) {
                // The set-meal name is shown when it is non-empty, and the goods name otherwise.
                holder.setText(android.R.id.text1, TextUtils.isEmpty(goods.getSetMealName()) ? goods.getName() : goods.getSetMealName());
                // A null unit is left out: a quantity of 3 with unit 箱 shows × 3箱, and with no
                // unit it shows × 3.
                holder.setText(android.R.id.text2, "× " + goods.getNum() + (goods.getUnit() == null ? "" : goods.getUnit()));
            }
        });
        ((TextView) findViewById(R.id.tv_total)).setText(String.format("合计：¥%.2f", FuCaiGoodsFragment.totalMoney));
    }
}
