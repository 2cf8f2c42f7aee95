/*
 * Binds order line items: image, name, spec, unit price, and a quantity taken from num, or from
 * buynum when num is 0. In "final" mode it also shows the item count and subtotal. With showCheck
 * it shows a selection box and an input-number label, each with its own click listener. When
 * editable, the plain quantity text gives way to an editable field. That field gets an Rx
 * text-change subscription, a focus listener, and plus/minus listeners. Pressing the IME done key
 * posts a RecordInfo on the EventBus.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.disposables.Disposable;
import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.ui.newbyseven.RecordInfo;

import java.util.List;

import app.util3.PriceFormat;
import app.ui.listeners.CartSelectClickListener;
import app.ui.listeners.MultiActionConsumer;
import app.ui.listeners.OrderActionClickListener;
import app.ui.listeners.QuantityClickListener;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class OrderCarGroupAdapter_copy_order extends CommonAdapter {
    /**
     * Selects between the read-only quantity text and the editable field with its plus/minus
     * controls; it is false unless a constructor sets it.
     */
    private boolean editable;
    /**
     * Only the first constructor sets this; the other two leave it false, so they never show the
     * check box or the input-number label.
     */
    private boolean showCheck;

    public OrderCarGroupAdapter_copy_order(Context context, List<OrderEntityListDetail.ListBean> data, int layoutId, boolean editable, boolean showCheck, String mode) {
        super(context, data, layoutId);
        this.editable = editable;
        this.showCheck = showCheck;
        this.mode = mode;
    }

    public OrderCarGroupAdapter_copy_order(Context context, List<OrderEntityListDetail.ListBean> data, int layoutId, boolean editable) {
        super(context, data, layoutId);
        this.editable = editable;
    }


    /**
     * Although declared after the constructors, its initializer runs after super() and before each
     * constructor body, so the "default" value is kept only by the four-argument constructor.
     */
    private String mode = "default";

    public OrderCarGroupAdapter_copy_order(Context context, List<OrderEntityListDetail.ListBean> data, int layoutId, boolean state, String s) {
        super(context, data, layoutId);

        this.editable = state;
        this.mode = s;
    }

    @Override
    protected void convertView(ViewHolder viewHolder, Object item, int position) {
        final OrderEntityListDetail.ListBean goods = (OrderEntityListDetail.ListBean) item;
        viewHolder.setImageUrl(R.id.iv_goods_avatar, goods.getGoodsImage(), R.drawable.icon_placeholder);
        viewHolder.setText(R.id.tv_goods_name, goods.getGoodsName());
        final EditText etBuyAmount = (EditText) viewHolder.getView(R.id.et_buy_amount_);
        // The text subscription from this view's previous row is disposed first, so the setText
        // calls below do not feed the previous row's goods.
        Object previousSubscription = etBuyAmount.getTag(R.id.et_buy_amount_);
        if (previousSubscription instanceof Disposable) {
            ((Disposable) previousSubscription).dispose();
        }
        etBuyAmount.setEnabled(true);
        // A num of 0 means no edited quantity yet, so buynum is shown instead; e.g. num 0 and
        // buynum 5 show "数量:5".
        if (goods.getNum() == 0) {
            viewHolder.setText(R.id.et_buy_amount,
                    "数量"
                            + ":" + goods.getBuynum() + "");
            etBuyAmount.setText(goods.getBuynum() + "");
            etBuyAmount.setSelection(etBuyAmount.length());
            viewHolder.setText(R.id.tv_rp_total, "共计"
                    + PriceFormat.formatPlain(goods.getBuynum()) + "件商品");

            // Subtotal is price times parsed buynum, formatted to two decimals.
            viewHolder.setText(R.id.tv_reporter, "小计: " + String.format("¥%.2f", goods.getPrice() * PriceFormat.parseMoney(goods.getBuynum())));
        } else {
            viewHolder.setText(R.id.et_buy_amount,
                    "数量"
                            + ":" + goods.getNum() + "");
            etBuyAmount.setText(goods.getNum() + "");
            etBuyAmount.setSelection(etBuyAmount.length());
            // If formatting or parsing throws, the count and subtotal texts keep whatever the
            // recycled view held before.
            try {
                viewHolder.setText(R.id.tv_rp_total, "共计"
                        + PriceFormat.formatPlain(goods.getNum()) + "件商品");

                viewHolder.setText(R.id.tv_reporter, "小计: " + String.format("¥%.2f", goods.getPrice() * PriceFormat.parseMoney(goods.getNum()).doubleValue()));
            } catch (Exception e) {

            }

        }
        // In any mode other than "final", the count and subtotal lines are hidden.
        if (!"final".equals(mode)) {
            try {
                viewHolder.setVisible(R.id.tv_rp_total, false);
                viewHolder.setVisible(R.id.tv_reporter, false);
            } catch (Exception e) {

            }

        }
        if (showCheck) {
            TextView txtNum = ((TextView) viewHolder.getView(R.id.tv_input_goods_num));
            txtNum.setVisibility(View.VISIBLE);
            txtNum.setText("" + goods.inputNum);

            ImageView ivCheck = ((ImageView) viewHolder.getView(R.id.iv_check));
            boolean selected = goods.isSelected();

            ivCheck.setVisibility(View.VISIBLE);
            ivCheck.setSelected(selected);
            // Gets the selection state read at bind time and the row position.
            ivCheck.setOnClickListener(new CartSelectClickListener(this, goods, selected, position, 0));
            txtNum.setOnClickListener(new OrderCopyNumClickListener(this, txtNum, goods,position));
        }
        viewHolder.setText(R.id.tv_goods_spec, goods.getSkuName());

        viewHolder.setText(R.id.tv_goods_price, "¥" + goods.getPrice());

        if (editable) {
            // The editable layout hides the "数量:" text and shows the input field and both buttons.
            viewHolder.setVisible(R.id.et_buy_amount, false);
            viewHolder.setVisible(R.id.et_buy_amount_, true);
            viewHolder.setVisible(R.id.iv_goods_minus, true);
            viewHolder.setVisible(R.id.iv_goods_add, true);

            // Stored in the field's tag so the next bind of this view can dispose it before
            // rebinding.
            etBuyAmount.setTag(R.id.et_buy_amount_, RxTextView.textChanges(etBuyAmount).subscribe(new MultiActionConsumer(etBuyAmount, goods, 0)));
            etBuyAmount.setOnFocusChangeListener(new QuantityFocusListener(this, etBuyAmount));

            // Reacts only to IME_ACTION_DONE. A "0" or blank entry shows a toast. Anything else
            // posts a RecordInfo with count = item id, title = SKU id as text, and amount = num,
            // or buynum when num is 0.
            RxTextView.editorActionEvents(etBuyAmount).subscribe(inputCommand -> {
                Logger2.logWarn("啦啦啦啦啦啦啦啦绿绿绿绿绿绿绿绿绿绿绿");
                if (inputCommand.actionId() == EditorInfo.IME_ACTION_DONE) {
                    String quantityText = AppUtils.getTrimmedText(etBuyAmount);

                    if ("0".equals(quantityText) || "".equals(quantityText)) {
                        UiHelper.showToast(mContext, "商品不能为零,请输入购买数量");
                    } else if (quantityText.isEmpty()) {
                        UiHelper.showToast(mContext, "请输入购买数量");
                    } else {
                        RecordInfo recordInfo = new RecordInfo();
                        recordInfo.count = goods.getId();
                        goods.getGoodsid();
                        final String skuId = String.valueOf(goods.getSkuid());
                        recordInfo.title = skuId;
                        if (goods.getNum() == 0) {

                            recordInfo.amount = goods.getBuynum();
                        } else {
                            // amount comes from the goods object, not from the typed text, so it
                            // holds only what the text-change consumer has already written there.
                            recordInfo.amount = goods.getNum();
                        }

                        goods.getPrice();

                        EventBus.getDefault().post(recordInfo);
                    }
                }
            });


            // Minus gets the row position, and plus gets an action code of 4, both with the same
            // field and goods.
            viewHolder.setOnClickListener(R.id.iv_goods_minus, new QuantityClickListener(position, goods, etBuyAmount));

            viewHolder.getView(R.id.iv_goods_add)
                    .setOnClickListener(new OrderActionClickListener(etBuyAmount, goods, 4));
        }
    }
}
