/*
 * Handles a tap in a single-choice list of JianZaBean items and rewrites the enclosing row's price
 * texts. Other items are cleared first, and then the tapped one toggles, so at most one stays
 * selected. The extra fee is read from the adapter instance's goodsTotal and deliveryFee and
 * written to the static OrderCarRootAdapter_fucai.extraFee. The tapped bean is then posted on
 * EventBus.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.JianZaAdapter;
import com.garretro.hm.hmyouzhu.ui.JianZaBean;

import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class JianZaSelectListener implements MultiItemTypeAdapter.OnItemClickListener {
    final OrderCarRootAdapter_fucai adapter;
    final List beans;
    final ViewHolder holder;
    final JianZaAdapter jianZaAdapter;
    JianZaSelectListener(OrderCarRootAdapter_fucai adapter, List beans, ViewHolder holder, JianZaAdapter jianZaAdapter){
        this.adapter=adapter;
        this.beans=beans;
        this.holder=holder;
        this.jianZaAdapter=jianZaAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clearing every other item first means tapping the already selected item leaves nothing
        // selected.
        for (int i = 0; i < beans.size(); i++) {
            if (i != position) {
                ((JianZaBean) beans.get(i)).setSelect(false);
            }
        }
        JianZaBean bean = (JianZaBean) beans.get(position);
        if (!bean.isSelect()) {
            bean.setSelect(true);
            double fee = bean.getSinglePrice();
            // The fee defaults to the single price. Only a logged-in user with authentication 0
            // gets the old price, so a logged-out user also gets the single price.
            if (UserDataHelper.getCurrentUser() != null) {
                if (UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                    fee = bean.getOldPrice();
                }
            }
            // A deliveryFee of -1 counts as zero. For example, goodsTotal 100, deliveryFee -1 and
            // fee 20 give a total of 120.
            holder.setText(R.id.tv_total_money,
                    String.format("合计:¥%1$s", PriceFormat.formatPlain(adapter.goodsTotal
                            + (adapter.deliveryFee == -1 ? 0 : adapter.deliveryFee) + fee)));
            // The fee is stored in a static field, so it is shared by every
            // OrderCarRootAdapter_fucai instance.
            OrderCarRootAdapter_fucai.extraFee = fee;
        } else {
            bean.setSelect(false);
            holder.setText(R.id.tv_total_money,
                    String.format("合计:¥%1$s",
                            PriceFormat.formatPlain(adapter.goodsTotal
                                    + (adapter.deliveryFee == -1 ? 0 : adapter.deliveryFee))));
            OrderCarRootAdapter_fucai.extraFee = 0;
        }
        holder.setText(R.id.tv_money, String.format("商品总价:¥%1$s", PriceFormat.formatPlain(adapter.goodsTotal)));
        jianZaAdapter.notifyDataSetChanged();
        // The bean is posted in both branches, so subscribers must check isSelect() to tell a
        // select from a deselect.
        EventBus.getDefault().post(bean);
    }
}
