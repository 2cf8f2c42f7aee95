/*
 * Binds each list item to one grid cell. The item is cast to BeanQGList.Entity, and the cell gets
 * the image from goodsUrl with a placeholder, the goods name, and the price formatted into both
 * tvMoney and _tvMoney.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Context;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

import app.ui.listeners.OrderListHelper;

public class QGListAdapter extends CommonAdapter {

    public QGListAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        // The list given to the constructor must hold only BeanQGList.Entity objects, or this cast
        // throws on binding.
        BeanQGList.Entity entity = (BeanQGList.Entity) item;
        holder.setImageUrl(R.id.iv, entity.goodsUrl, R.drawable.icon_placeholder);
        holder.setText(R.id.tvName, entity.goodsName);
        // If goodsPrice prints as 12.5, the text reads "¥ 12.5"; %1$s takes the value's string
        // form.
        holder.setText(R.id.tvMoney, String.format("¥ %1$s", entity.goodsPrice));
        // Second price is shown struck through
        ((TextView) OrderListHelper.bindFormattedText("¥ %1$s", new Object[]{entity.goodsPrice}, holder, R.id._tvMoney, R.id._tvMoney)).getPaint().setStrikeThruText(true);
    }

}
