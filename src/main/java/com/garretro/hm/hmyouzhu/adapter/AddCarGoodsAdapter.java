/*
 * Binds goods SKU rows for an add-to-cart list and chooses which prices to show from the current
 * user's authentication flag and type. Each bind swaps the amount field's text watcher, fills in
 * the buy quantity, and wires the price toggles and the minus/add buttons. The amount field is
 * disabled, so quantity changes come only through those buttons. increaseBuyNum is the add step:
 * it raises the SKU's buyNum by one within stock and rewrites the field. The goods group given to
 * the constructor supplies the point deduction shown in tv_price1.
 */
package com.garretro.hm.hmyouzhu.adapter;

import app.toast.UiHelper;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrKeyEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueEntity;

import java.util.List;


import app.ui.listeners.AdapterClickListener;
import app.ui.listeners.HidePriceLayoutListener;
import app.ui.listeners.MinusClickListener;
import app.ui.listeners.ShowGoodsPriceListener;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

public class AddCarGoodsAdapter extends CommonAdapter {
    /**
     * Controls whether the quantity editor row ll_edit_amt is visible.
     */
    boolean showEditAmount = true;
    private GoodsGroupEntity goodsGroup;

    public AddCarGoodsAdapter(Context context, List<GoodsGroupEntity.GoodsSkuBean> goodsSkuBeans, int layoutId, boolean showEditAmount, GoodsGroupEntity goodsGroupEntity) {
        super(context, goodsSkuBeans, layoutId);
        this.showEditAmount = showEditAmount;
        this.goodsGroup = goodsGroupEntity;
    }

    public void setListener(AddCarGoodsListener listener) {
        this.listener = listener;
    }

    AddCarGoodsListener listener;

    @Override
    protected void convertView(ViewHolder helper, Object item, int position) {
        GoodsGroupEntity.GoodsSkuBean goodsSkuBean = (GoodsGroupEntity.GoodsSkuBean) item;
        GoodsInfoEntity goodsInfo = goodsSkuBean.getGoods();
        helper.setImageUrl(R.id.iv_goods_avatar, goodsInfo == null ? "" : goodsInfo.getThumbnail(), R.drawable.icon_placeholder);
        helper.setText(R.id.tv_goods_name, goodsInfo == null ? "" : goodsInfo.getName());
        // Authenticated users (flag 1) see price; everyone else, including the case with no
        // logged-in user, sees old price.
        helper.setText(R.id.tv_goods_price, String.format("¥%1$s",
                UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1 ?
                        goodsSkuBean.getPrice() : goodsSkuBean.getOldPrice()));
        helper.setText(R.id.tv_internal_price, String.format("¥%1$s", goodsSkuBean.getInternalPrice()));
        // The internal price is shown only to authenticated users of type 9, 13 or 14.
        helper.setVisible(R.id.tv_internal_price,
                UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1
                        && (UserDataHelper.getCurrentUser().getType() == 9 ||
                        UserDataHelper.getCurrentUser().getType() == 14
                        || UserDataHelper.getCurrentUser().getType() == 13));

        if (helper.getView(R.id.tv_price1) != null) {
            // Requires the group to have at least one attribute key, and only the first key's
            // values are searched.
            List<AttrValueEntity> mallAttributeValueEntities = goodsGroup.getMallAttributeKeyEntities().get(0).getMallAttributeValueEntities();
            double point = 0;
            for (int i = 0; i < mallAttributeValueEntities.size(); i++) {
                // Matches on exact double equality of price and takes the first hit. With no hit,
                // point stays 0 and the full price shows. Example: price 100 and a matching value
                // with point 15 display formatMoney(85).
                if (mallAttributeValueEntities.get(i).getMallGoodsSkuEntity().getPrice() == goodsSkuBean.getPrice()) {
                    point = mallAttributeValueEntities.get(i).getMallGoodsSkuEntity().getPoint();
                    break;
                }
            }
            helper.setText(R.id.tv_price1, PriceFormat.formatMoney(goodsSkuBean.getPrice() - point));
        }
        UserInfoEntity user = UserDataHelper.getCurrentUser();
        // With no logged-in user the price layout is shown. It is hidden for user types 1, 3 and 5
        // and for anyone who is not authenticated.
        if (user != null && (user.getType() == 1 || user.getType() == 3 || user.getType() == 5 || user.getAuthentication() != 1)) {
            helper.setVisible(R.id.layout_view_price1, false);
        } else {
            helper.setVisible(R.id.layout_view_price1, true);
        }

        helper.setText(R.id.tv_goods_spec, String.format("已选: %1$s", goodsSkuBean.getSkuName()));
        // The spec text is filled in but kept hidden.
        helper.setVisible(R.id.tv_goods_spec, false);

        // 显示原价
        TextView tvOldPrice = (TextView) helper.getView(R.id.tv_old_price);
        // Adds strike-through to the paint's existing flags.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.setText(String.format("¥%1$s", goodsSkuBean.getOldPrice()));

        helper.setText(R.id.tv_goods_unit, String.format("(单位:%1$s)", goodsInfo != null ? goodsInfo.getUnit() : ""));
        helper.setVisible(R.id.ll_edit_amt, showEditAmount);
        EditText etAmount = (EditText) helper.getView(R.id.et_buy_amount);
        // Rows are recycled, so the watcher stored in the tag by the previous bind is removed
        // first; otherwise setText below would fire it and write into another row's SKU.
        if (etAmount.getTag() instanceof TextWatcher) {
            etAmount.removeTextChangedListener((TextWatcher) etAmount.getTag());
        }
        etAmount.setText(PriceFormat.formatPlain(goodsSkuBean.getBuyNum()));
        etAmount.setSelection(etAmount.length());
        // Attached after setText so that filling the field does not trigger it, and stored in the
        // tag so the next rebind can remove it.
        GoodsBuyNumWatcher goodsBuyNumWatcher = new GoodsBuyNumWatcher(this, etAmount, goodsSkuBean);
        etAmount.addTextChangedListener(goodsBuyNumWatcher);
        etAmount.setTag(goodsBuyNumWatcher);

        if (helper.getView(R.id.layout_view_price1) != null) {
            helper.setOnClickListener(R.id.layout_view_price1, new ShowGoodsPriceListener(helper, 0));
        }
        if (helper.getView(R.id.ll_goods_price1) != null) {
            helper.setOnClickListener(R.id.ll_goods_price1, new HidePriceLayoutListener(helper, 0));

        }
        helper.setOnClickListener(R.id.iv_goods_minus, new MinusClickListener(goodsSkuBean, etAmount, 0));
        // Disabled so the user cannot type; buyNum changes only through the minus and add buttons.
        etAmount.setClickable(false);
        etAmount.setEnabled(false);

        helper.getView(R.id.iv_goods_add).setOnClickListener(new AdapterClickListener(this, etAmount, goodsSkuBean, 0));
    }

    public interface AddCarGoodsListener {
    }

    /**
     * Empty text counts as "1.00", so the result is 2, and any other text must parse as a double.
     * Example: text "3" with stock 3 gives 4, which exceeds the stock, so a toast shows and
     * nothing changes. With stock 5, buyNum becomes 4 and the field shows it formatted. The view
     * argument is not read.
     */
    public static void increaseBuyNum(AddCarGoodsAdapter addCarGoodsAdapter, EditText etAmount, GoodsGroupEntity.GoodsSkuBean goodsSku, View v) {
        String amount = etAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            amount = "1.00";
        }
        double buyNum = Double.valueOf(amount) + 1;
        if (buyNum > goodsSku.getStock()) {
            UiHelper.showToast(addCarGoodsAdapter.mContext, "商品库存不足");
            return;
        }
        goodsSku.setBuyNum(buyNum);
        etAmount.setText(PriceFormat.formatPlain(goodsSku.getBuyNum()));
        etAmount.setSelection(etAmount.length());
    }
}
