/*
 * Binds one cart goods row: image, name, a unit price that depends on the user's authentication,
 * the spec text, and either an editable quantity with minus and add buttons or a read-only
 * quantity and subtotal. Quantity changes are written to the bean and then broadcast on EventBus
 * as one of three events. It is an UpdateGoodEvent when type is 3, a RecordInfo when
 * ShoppingCarDaiTiFragment.started is set, and an UpShoppingCarEvent otherwise. The IME done
 * action, the add button and the static onMinusClick all use this same routing. The minus button
 * is handed to an AdapterClickListener with code 3.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.event.UpShoppingCarEvent;
import com.garretro.hm.hmyouzhu.model.event.UpdateGoodEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.RecordInfo;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ShoppingCarDaiTiFragment;

import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.ui.listeners.AdapterClickListener;
import app.ui.listeners.InputResultConsumer;
import app.toast.UiHelper;

import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarGoodsAdapter extends CommonAdapter {
    /**
     * When true the spec text gets no compound drawable; when false it shows the down-arrow
     * drawable on its right.
     */
    private boolean showSpecArrow;
    /**
     * Chooses between the editable quantity field with plus and minus buttons and a fixed quantity
     * label with a subtotal.
     */
    private boolean readOnly;
    /**
     * Set through setType. The value 3 routes quantity changes to UpdateGoodEvent. It is
     * package-visible because the static onMinusClick reads it.
     */
    int type;

    public ShoppingCarGoodsAdapter(Context context, List<MallCarBean.CarGoodsBean> dataList,
                                   int layoutId, boolean showSpecArrow, boolean readOnly) {
        super(context, dataList, layoutId);
        this.showSpecArrow = showSpecArrow;
        this.readOnly = readOnly;
    }

    /**
     * Carries only the goods id and the bean's current buy number, not the row id or sku.
     */
    final void postGoodsUpdate(MallCarBean.CarGoodsBean bean) {
        UpdateGoodEvent event = new UpdateGoodEvent();
        event.goodsId = bean.getGoodsId();
        event.buyNum = bean.getBuyNum();
        EventBus.getDefault().post(event);
    }

    public void setType(int type) {
        this.type = type;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convertView(final ViewHolder holder, Object dataItem, final int position) {
        final MallCarBean.CarGoodsBean bean = (MallCarBean.CarGoodsBean) dataItem;
        holder.setImageUrl(R.id.iv_goods_avatar, bean.getGoodsImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_goods_name, bean.getGoodsName());
        // Only a logged-in user with authentication 1 sees getPrice. Other logged-in users and
        // logged-out visitors see getOldPrice.
        if (UserDataHelper.getCurrentUser() != null) {
            if (UserDataHelper.getCurrentUser().getAuthentication() == 1) {//认证用户显示现价
                holder.setText(R.id.tv_goods_price,
                        String.format("¥%1$s/%2$s", bean.getPrice(), bean.getUnit()));
            } else {
                holder.setText(R.id.tv_goods_price,
                        String.format("¥%1$s/%2$s", bean.getOldPrice(), bean.getUnit()));
            }
        } else {//未登录显示原价
            holder.setText(R.id.tv_goods_price,
                    String.format("¥%1$s/%2$s", bean.getOldPrice(), bean.getUnit()));
        }
        // The two named items have fixed quantities, so their buttons are hidden and made
        // unclickable. INVISIBLE keeps their layout space. The else branch is needed because
        // recycled views may still carry the hidden state.
        if ("顺带建渣".equals(bean.getGoodsName()) || "顺带杂货".equals(bean.getGoodsName())) {
            holder.getView(R.id.iv_goods_minus).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_goods_minus).setClickable(false);
            holder.getView(R.id.iv_goods_add).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_goods_add).setClickable(false);
        } else {
            holder.getView(R.id.iv_goods_minus).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_goods_minus).setClickable(true);
            holder.getView(R.id.iv_goods_add).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_goods_add).setClickable(true);
        }
        TextView tvGoodsSpec = (TextView) holder.getView(R.id.tv_goods_spec);
        tvGoodsSpec.setText(bean.getSkuName());
        if (showSpecArrow) {
            tvGoodsSpec.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables does not size the drawable itself, so its bounds are set from
            // its minimum size first.
            Drawable img = mContext.getResources().getDrawable(R.drawable.goods_rank_down_normal);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tvGoodsSpec.setCompoundDrawables(null, null, img, null);
        }

        final TextView etBuyAmount = (TextView) holder.getView(R.id.et_buy_amount);
        final TextView amountLabel = (TextView) holder.getView(R.id.et_buy_amount_);
        if (!readOnly) {
            amountLabel.setVisibility(View.GONE);
            etBuyAmount.setVisibility(View.VISIBLE);
            // A recycled field still holds the previous row's text-change subscription in its tag.
            // It is disposed before setText so the new text does not reach the old bean's
            // consumer.
            Object oldWatch = etBuyAmount.getTag();
            if (oldWatch instanceof Disposable) {
                ((Disposable) oldWatch).dispose();
            }
            etBuyAmount.setText(PriceFormat.formatPlain(bean.getBuyNum()));
            if (!"顺带建渣".equals(bean.getGoodsName()) && !"顺带杂货".equals(bean.getGoodsName())) {
                etBuyAmount.setOnClickListener(new ShoppingCarGoodsNumClickListener(this, etBuyAmount, bean));
            }
            // The new subscription is stored in the tag so that the next bind of this view can
            // dispose it.
            etBuyAmount.setTag(RxTextView.textChanges(etBuyAmount)
                    .subscribe(new InputResultConsumer(etBuyAmount, bean, 0)));
            RxTextView.editorActionEvents(etBuyAmount).subscribe(e -> {
                if (e.actionId() == EditorInfo.IME_ACTION_DONE) {
                    // On the done action, empty text only shows a toast. Otherwise the bean's
                    // stored buy number is broadcast.
                    if (etBuyAmount.getText().toString().trim().isEmpty()) {
                        UiHelper.showToast(mContext, "请输入购买数量");
                    } else {
                        if (type == 3) {
                            postGoodsUpdate(bean);
                        } else {
                            if (ShoppingCarDaiTiFragment.started) {
                                // RecordInfo carries the bean id in count, the sku id as a string
                                // in title, and the buy number in amount.
                                RecordInfo data = new RecordInfo();
                                data.count = bean.getId();
                                bean.getGoodsId();
                                data.title = String.valueOf(bean.getSkuId());
                                data.amount = bean.getBuyNum();
                                EventBus.getDefault().post(data);
                            } else {
                                UpShoppingCarEvent event = new UpShoppingCarEvent();
                                event.id = bean.getId();
                                event.goodsId = bean.getGoodsId();
                                event.buyNum = bean.getBuyNum();
                                event.skuId = String.valueOf(bean.getSkuId());
                                EventBus.getDefault().post(event);
                            }
                        }
                    }
                }
            });
            holder.setOnClickListener(R.id.iv_goods_minus, new AdapterClickListener(this,
                    bean, etBuyAmount, 3));
            // Adds one to the field's text, not to the stored number. Empty text counts as 1.00,
            // giving 2. Text that is not a number makes Double.valueOf throw
            // NumberFormatException.
            holder.getView(R.id.iv_goods_add).setOnClickListener(v -> {
                String strAmount = etBuyAmount.getText().toString().trim();
                if (strAmount.isEmpty()) {
                    strAmount = "1.00";
                }
                double newAmount = Double.valueOf(strAmount) + 1;
                // The stock check is strict, so reaching exactly the stock is allowed. With stock
                // 3 and text 3, the result 4 is refused with a toast and the bean is left
                // unchanged.
                if (newAmount > bean.getStock()) {
                    UiHelper.showToast(mContext, "商品库存不足");
                } else {
                    bean.setBuyNum(newAmount);
                    etBuyAmount.setText(PriceFormat.formatPlain(bean.getBuyNum()));
                    if (type == 3) {
                        postGoodsUpdate(bean);
                    } else {
                        if (ShoppingCarDaiTiFragment.started) {
                            RecordInfo data = new RecordInfo();
                            data.count = bean.getId();
                            bean.getGoodsId();
                            data.title = String.valueOf(bean.getSkuId());
                            data.amount = bean.getBuyNum();
                            EventBus.getDefault().post(data);
                        } else {
                            UpShoppingCarEvent event = new UpShoppingCarEvent();
                            event.skuId = String.valueOf(bean.getSkuId());
                            event.id = bean.getId();
                            event.goodsId = bean.getGoodsId();
                            // newAmount equals the buy number just stored in the bean.
                            event.buyNum = newAmount;
                            EventBus.getDefault().post(event);
                        }
                    }
                    // After a successful add the field is disabled and made unclickable. This
                    // method re-enables neither.
                    etBuyAmount.setClickable(false);
                    etBuyAmount.setEnabled(false);
                }
            });
        } else { // 只读模式不可输入数量
            // Read-only mode shows the quantity as a label with a total count and subtotal, and
            // hides both buttons.
            amountLabel.setVisibility(View.VISIBLE);
            etBuyAmount.setVisibility(View.GONE);
            amountLabel.setText("数量:" + PriceFormat.formatPlain(bean.getBuyNum()));
            holder.setText(R.id.tv_rp_total, "共计"
                    + PriceFormat.formatPlain(bean.getBuyNum())
                    + "件商品");
            // The subtotal is parseMoney(buyNum) times getPrice, whatever the user's
            // authentication. For example, a quantity of 2 at a price of 15.5 gives 31, which
            // formatMoney then formats.
            holder.setText(R.id.tv_reporter, "小计: "
                    + String.format("¥%1$s", PriceFormat.formatMoney(
                    PriceFormat.parseMoney(bean.getBuyNum()) * bean.getPrice())));
            holder.setVisible(R.id.iv_goods_minus, false);
            holder.setVisible(R.id.iv_goods_add, false);
        }
    }

    // 减少购买数量
    public static void onMinusClick(ShoppingCarGoodsAdapter adapter, MallCarBean.CarGoodsBean bean, TextView etBuyAmount, View view) {
        // The guard checks the stored buy number, but the new value comes from the field's text.
        // For text 3 the result is 2; empty text counts as 2.00, giving 1. There is no stock check
        // on this path.
        if (bean.getBuyNum() > 1) {
            String strAmount = etBuyAmount.getText().toString().trim();
            if (strAmount.isEmpty()) {
                strAmount = "2.00";
            }
            double newAmount = Double.valueOf(strAmount) - 1;
            bean.setBuyNum(newAmount);
            etBuyAmount.setText(PriceFormat.formatPlain(bean.getBuyNum()));
            if (adapter.type == 3) {
                adapter.postGoodsUpdate(bean);
            } else {
                if (ShoppingCarDaiTiFragment.started) {
                    RecordInfo data = new RecordInfo();
                    data.count = bean.getId();
                    bean.getGoodsId();
                    data.title = String.valueOf(bean.getSkuId());
                    data.amount = bean.getBuyNum();
                    EventBus.getDefault().post(data);
                } else {
                    UpShoppingCarEvent event = new UpShoppingCarEvent();
                    event.id = bean.getId();
                    event.goodsId = bean.getGoodsId();
                    event.skuId = String.valueOf(bean.getSkuId());
                    event.buyNum = bean.getBuyNum();
                    EventBus.getDefault().post(event);
                }
            }
        }
    }
}
