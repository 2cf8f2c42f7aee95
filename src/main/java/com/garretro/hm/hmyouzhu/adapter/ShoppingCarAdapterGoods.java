/*
 * Binds goods rows for the cart, showing name, price, a struck-through old price, the unit and a
 * buy amount that is changed only through the plus and minus buttons. The amount field keeps its
 * current ShoppingCarStockTextWatcher in its tag, so each bind can detach the previous item's
 * watcher before attaching one for the new item. increaseBuyNum checks the new amount against
 * stock before writing it to the entity and the field. previewImages opens the entity's image list
 * in a preview that starts at the first image.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.toast.UiHelper;
import app.util3.PriceFormat;
import app.ui.listeners.AdapterClickListener3;
import app.ui.listeners.ShoppingCarClickListener;
import app.ui.listeners.OrderListHelper;
import preview.ImagePreviewBuilder;

public class ShoppingCarAdapterGoods extends CommonAdapter<GoodsDetailInfoEntity> {
    public ShoppingCarAdapterGoods(Context context, List<GoodsDetailInfoEntity> carGoodsList, int mine) {
        super(context, carGoodsList, mine);
    }

    @Override
    protected void convertView(final ViewHolder holder, GoodsDetailInfoEntity item, final int position) {
        // A null entry still binds, showing a placeholder image, an empty name and a unit text
        // that reports the load failed.
        if (item == null) {
            holder.setImageResource(R.id.iv_goods_avatar, R.drawable.icon_placeholder);
            holder.setText(R.id.tv_goods_name, "");
            holder.setText(R.id.tv_goods_unit, String.format("(单位:%1$s)", "获取失败"));
        } else {
            View viewById = holder.itemView.findViewById(R.id.iv_goods_avatar);
            viewById.setOnClickListener(new AdapterClickListener3(ShoppingCarAdapterGoods.this, item, 3));
            // A zero amount is written back to the entity as 1, so the row never shows zero.
            if (item.getBuyNum() == 0) {
                item.setBuyNum(1);
            }
            holder.setImageUrl(R.id.iv_goods_avatar, item.getThumbnail(), R.drawable.icon_placeholder);
            holder.setText(R.id.tv_goods_name, item.getName());
            holder.setText(R.id.tv_goods_price, String.format("¥%1$s", item.getPrice()));
            holder.setText(R.id.tv_goods_spec, String.format("已选: %1$s", item.getGuiGeName()));
            holder.setVisible(R.id.tv_goods_spec, false);

            TextView old_price = (TextView) holder.getView(R.id.tv_old_price);
            // The strike-through flag is OR'd in, so the paint's other flags are kept.
            old_price.getPaint().setFlags(old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            old_price.setText(String.format("¥%1$s", item.getOldPrice()));

            EditText etBuyAmount = (EditText) OrderListHelper.bindFormattedText("(单位:%1$s)", new Object[]{
                            item.getUnit()}, holder, R.id.tv_goods_unit, R.id.et_buy_amount);

            InputFilter lengthfilter = new InputFilter.LengthFilter(6);
            etBuyAmount.setFilters(new InputFilter[]{lengthfilter});
            // Recycled holders reuse the same EditText. Without this step the old watcher would
            // stay attached and keep reacting for the previous item.
            if (etBuyAmount.getTag() instanceof TextWatcher) {
                etBuyAmount.removeTextChangedListener((TextWatcher) etBuyAmount.getTag());
            }
            // The text is set before the new watcher is added, so this programmatic change doesn't
            // reach it.
            etBuyAmount.setText(PriceFormat.formatPlain(item.getBuyNum()));
            etBuyAmount.setSelection(etBuyAmount.length());
            ShoppingCarStockTextWatcher watcher = new ShoppingCarStockTextWatcher(ShoppingCarAdapterGoods.this, etBuyAmount, item);
            etBuyAmount.addTextChangedListener(watcher);
            etBuyAmount.setTag(watcher);

            holder.setOnClickListener(R.id.iv_goods_minus, new MultiActionClickListener(item, etBuyAmount, 2));
            View ivGoodsAdd = holder.getView(R.id.iv_goods_add);
            ivGoodsAdd.setOnClickListener(new ShoppingCarClickListener(ShoppingCarAdapterGoods.this, etBuyAmount, item, 0));
            // Disabled so the amount can't be typed; only the button listeners change it.
            etBuyAmount.setClickable(false);
            etBuyAmount.setEnabled(false);
        }
    }

    OnGoodsChangeListener listener;


    public void setListener(OnGoodsChangeListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsChangeListener {
    }

    public static void increaseBuyNum(ShoppingCarAdapterGoods target, EditText etBuyAmount, GoodsDetailInfoEntity bean, View v) {
        String amountText = etBuyAmount.getText().toString().trim();
        // Trace: text "2" with stock 5 gives 3, which is stored and shown. Text "3" with stock 3
        // gives 4, which is over stock, so only a toast shows and nothing changes.
        if (amountText.isEmpty()) {
            amountText = "1.00";   // 数量为空时默认为1.00
        }
        double amount = Double.valueOf(amountText);
        amount = amount + 1;
        if (amount > bean.getStock()) {
            UiHelper.showToast(target.mContext, "商品库存不足");
        } else {
            // The cast drops any fraction. For example, "2.5" becomes 3.5 and then 3.
            bean.setBuyNum((int) amount);
            // Setting the text fires the watcher attached in convertView.
            etBuyAmount.setText(PriceFormat.formatPlain(bean.getBuyNum()));
            etBuyAmount.setSelection(etBuyAmount.length());

        }
    }


    public static void previewImages(ShoppingCarAdapterGoods target, GoodsDetailInfoEntity bean, View v) {
        ArrayList<DefaultViewInfo> urlList = new ArrayList<>();
        List<String> imageList = bean.getImageList();
        for (int i = 0; i < imageList.size(); i++) {
            DefaultViewInfo result = new DefaultViewInfo(imageList.get(i));
            urlList.add(result);
        }
        if (!urlList.isEmpty()) {
            // mContext must be an Activity or this cast throws. When the image list is empty,
            // nothing opens.
            ImagePreviewBuilder builder = ImagePreviewBuilder.from((Activity) target.mContext);
            builder.setData(urlList);
            builder.setCurrentIndex(0);
            builder.setPlaceholder(R.drawable.icon_placeholder);
            builder.start();
        }
    }
}
