/*
 * Handles a delete tap on a fucai cart row. It removes the row from the adapter's list, lowers the
 * item's buy count by one but not below zero, and refreshes the quantity field. It then updates
 * the selection map, the selected-item count and the running total, which are static fields shared
 * on FuCaiGoodsFragment.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;
import android.widget.EditText;

import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;

import java.math.BigDecimal;

class FuCaiDeleteClickListener implements View.OnClickListener {
    final EditText numText;
    final MallCarBean.CarGoodsBean goods;
    final ViewHolder holder;
    final OrderCarGoodsAdapter_fucai adapter;

    FuCaiDeleteClickListener(OrderCarGoodsAdapter_fucai orderCarGoodsAdapter_fucai, ViewHolder viewHolder, MallCarBean.CarGoodsBean carGoodsBean, EditText editText) {
        this.adapter = orderCarGoodsAdapter_fucai;
        this.holder = viewHolder;
        this.goods = carGoodsBean;
        this.numText = editText;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // getAdapterPosition returns a negative value (NO_POSITION) when the holder is no longer
        // bound, so nothing changes in that case.
        if (position < 0) {
            return;
        }
        this.adapter.getData().remove(position);
        this.adapter.notifyItemRemoved(position);
        if (this.goods.getBuyNum() > 0.0d) {
            MallCarBean.CarGoodsBean bean = this.goods;
            bean.setBuyNum(bean.getBuyNum() - 1.0d);
        }
        this.adapter.updateNum(this.numText, this.goods.getBuyNum(), OrderCarGoodsAdapter_fucai.numEvent);
        FuCaiGoodsFragment.selectedGoodsMap.get(this.goods.getGoodsId()).num = (int) this.goods.getBuyNum();
        FuCaiGoodsFragment.pointCount--;
        // Going through Float.toString makes the BigDecimal start from the printed decimal, so
        // 0.1f subtracts as 0.1 rather than 0.100000001490116.
        FuCaiGoodsFragment.totalMoney = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney)).subtract(new BigDecimal(this.goods.getPrice())).floatValue();
    }
}
