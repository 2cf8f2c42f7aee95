/*
 * Binds order-goods rows: image, name, price, spec and an editable quantity whose text changes go
 * to a MeasureInputConsumer for the same entity. Rows are recycled, so the previous subscription
 * is disposed before the quantity text is reset; otherwise the old consumer would receive the new
 * row's text. RxTextView.textChanges emits the current text on subscribe, so the consumer first
 * sees the formatted quantity.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.disposables.Disposable;
import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import app.util3.PriceFormat;
import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.MeasureInputConsumer;
import app.ui.listeners.OrderActionClickListener;
import app.ui.listeners.OrderListHelper;

import java.util.List;

public class MeasureGoodsAdapter extends CommonAdapter<OrderGoodsEntity> {

    public MeasureGoodsAdapter(Context context, List<OrderGoodsEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * The Disposable returned by subscribe is kept as a tag on the EditText and disposed when
     * the row is bound again.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void convertView(ViewHolder holder, OrderGoodsEntity orderGoods, int position) {
        holder.setImageUrl(R.id.iv_goods_avatar, orderGoods.getGoodsImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_goods_name, orderGoods.getGoodsName());
        ((TextView) OrderListHelper.bindFormattedText("¥%1$s", new Object[]{orderGoods.getPrice()}, holder, R.id.tv_goods_price, R.id.tv_goods_spec)).setText(String.format("规格：%1$s", orderGoods.getSkuName()));
        final EditText editText = (EditText) holder.getView(R.id.et_buy_amount);
        Object previous = editText.getTag(R.id.et_buy_amount);
        if (previous instanceof Disposable) {
            ((Disposable) previous).dispose();
        }
        editText.setText(PriceFormat.formatPlain(orderGoods.getNum()));
        // The cursor goes to the end, so typing continues after the shown quantity.
        editText.setSelection(editText.length());
        // The id doubles as the tag key, so the next bind of this recycled EditText can find and
        // dispose this subscription.
        editText.setTag(R.id.et_buy_amount, RxTextView.textChanges(editText).subscribe(new MeasureInputConsumer(editText, orderGoods)));
        holder.setOnClickListener(R.id.iv_goods_minus, new DetailActionClickListener(orderGoods, editText, 3));
        holder.getView(R.id.iv_goods_add).setOnClickListener(new OrderActionClickListener(editText, orderGoods, 3));
    }

}
