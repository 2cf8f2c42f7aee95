/*
 * Binds cart rows of GoodsSkuEntity items whose quantity the user can type or step with the
 * minus/add buttons. It uses the same per-row watcher swap as AddCarGoodsAdapter, but stores
 * whole-number buy counts. Both price labels show the SKU's raw price. showImagePreview turns
 * every row's thumbnail into a preview gallery. increaseBuyNum raises a row's count by one within
 * stock. CartChangeListener is the callback type held in listener.
 */
package com.garretro.hm.hmyouzhu.adapter;

import app.toast.UiHelper;


import util.ListUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.GoodsNewEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;

import java.util.ArrayList;
import java.util.List;


import app.ui.listeners.AdapterClickListener;
import app.ui.listeners.HidePriceLayoutListener;
import app.ui.listeners.MinusClickListener;
import app.ui.listeners.OrderListHelper;
import app.ui.listeners.ShowGoodsPriceListener;
import app.ui.listeners.ViewClickListener;
import app.util.AppUtils;
import app.util3.PriceFormat;

public class AddCarGoodsAdapter_ extends CommonAdapter {
    public AddCarGoodsAdapter_(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setListener(CartChangeListener listener) {
        this.listener = listener;
    }

    CartChangeListener listener;

    @Override
    protected void convertView(ViewHolder helper, Object item, int position) {
        GoodsSkuEntity goodsSkuIndoor = (GoodsSkuEntity) item;
        GoodsNewEntity mallGoodsNewEntity = goodsSkuIndoor.getMallGoodsNewEntity();
        // Binding changes the model itself: a row bound with a count of 0 ends up holding 1.
        if (goodsSkuIndoor.getBuyNum() == 0) {
            goodsSkuIndoor.setBuyNum(1);
        }
        helper.setImageUrl(R.id.iv_goods_avatar, mallGoodsNewEntity == null ? "" : mallGoodsNewEntity.getThumbnail(), R.drawable.icon_placeholder);
        helper.setText(R.id.tv_goods_name, mallGoodsNewEntity == null ? "" : mallGoodsNewEntity.getName());
        helper.setText(R.id.tv_goods_price, String.format("¥%1$s",
                goodsSkuIndoor.getPrice()));
        // tv_price1 shows the same raw price as tv_goods_price, with no point deduction.
        helper.setText(R.id.tv_price1, String.format("¥%1$s",
                goodsSkuIndoor.getPrice()));

        helper.setText(R.id.tv_goods_spec, String.format("已选: %1$s", goodsSkuIndoor.getSkuName()));
        helper.setVisible(R.id.tv_goods_spec, false);
        helper.itemView.findViewById(R.id.iv_goods_avatar).setOnClickListener(new ViewClickListener(this,
                position, 0));


        // 显示原价
        TextView tvOldPrice = (TextView) helper.getView(R.id.tv_old_price);
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.setText(String.format("¥%1$s", goodsSkuIndoor.getOldPrice()));

        // Fills tv_goods_unit with the unit, left blank when the goods entity is missing, and the
        // returned view is used as the amount EditText.
        EditText etAmount = (EditText) OrderListHelper.bindFormattedText("(单位:%1$s)",
                new Object[]{mallGoodsNewEntity != null ? mallGoodsNewEntity.getUnit() : ""},
                helper,
                R.id.tv_goods_unit, R.id.et_buy_amount);
        // Same recycling rule as the other cart adapter: drop the previous bind's watcher before
        // setText so it cannot write into this row's SKU.
        if (etAmount.getTag() instanceof TextWatcher) {
            etAmount.removeTextChangedListener((TextWatcher) etAmount.getTag());
        }
        etAmount.setText(PriceFormat.formatPlain(goodsSkuIndoor.getBuyNum()));
        etAmount.setSelection(etAmount.length());
        // Added after setText so the initial fill does not trigger it, and kept in the tag so the
        // next rebind can remove it.
        StockLimitWatcher shopCartGoodsBuyNumWatcher = new StockLimitWatcher(this, etAmount, goodsSkuIndoor);
        etAmount.addTextChangedListener(shopCartGoodsBuyNumWatcher);
        etAmount.setTag(shopCartGoodsBuyNumWatcher);

        helper.setOnClickListener(R.id.layout_view_price1, new ShowGoodsPriceListener(helper, 1));
        helper.setOnClickListener(R.id.ll_goods_price1, new HidePriceLayoutListener(helper, 1));
        helper.setOnClickListener(R.id.iv_goods_minus, new MinusClickListener(goodsSkuIndoor, etAmount, 1));
        // Unlike AddCarGoodsAdapter, the amount field here is left enabled for typing.
        helper.getView(R.id.iv_goods_add).setOnClickListener(new AdapterClickListener(this, etAmount, goodsSkuIndoor, 1));
    }

    /**
     * Builds the preview list from every row's thumbnail in list order, so position points at the
     * same item. Empty data does nothing. mContext must be an Activity, and an item with no goods
     * entity gets an empty url.
     */
    public static void showImagePreview(AddCarGoodsAdapter_ PTA, int position, View view) {
        List<GoodsSkuEntity> sourceData = PTA.getData();
        if (ListUtils.isNotEmpty(sourceData)) {
            List imageList = new ArrayList<>();
            for (GoodsSkuEntity goodsSkuEntity : sourceData) {
                GoodsNewEntity goodsNewEntity = goodsSkuEntity.getMallGoodsNewEntity();
                String url = goodsNewEntity == null ? "" : goodsNewEntity.getThumbnail();
                DefaultViewInfo viewInfo = new DefaultViewInfo(url);
                imageList.add(viewInfo);
            }

            android.support.v4.media.CommonHelpers.previewImages((Activity) PTA.mContext, imageList, position, R.drawable.icon_placeholder);

        }
    }

    public interface CartChangeListener {
        void onCartChanged();
    }

    /**
     * Empty text counts as "1.00". The sum is cast to int only when stored, while the stock check
     * uses the unrounded sum. Example: "2.5" gives 3.5, which is refused with stock 3, but with
     * stock 4 it is stored as 3. The view argument is not read.
     */
    public static void increaseBuyNum(AddCarGoodsAdapter_ addCarGoodsAdapter, EditText etAmount, GoodsSkuEntity goodsSku, View v) {

        String amount = etAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            amount = "1.00";
        }
        double buyNum = Double.valueOf(amount) + 1;
        if (buyNum > goodsSku.getStock()) {
            UiHelper.showToast(addCarGoodsAdapter.mContext, "商品库存不足");
            return;
        }
        goodsSku.setBuyNum((int) buyNum);
        etAmount.setText(PriceFormat.formatPlain(goodsSku.getBuyNum()));
        etAmount.setSelection(etAmount.length());
    }
}
